package unnamed;

import android.app.Activity;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.transformer.CompositionPlayer;

/**
 * The editor's player bound to its screen (PriceAction kind 5, moved out; the rest of that file
 * stays out), a DisposableEffect's body: the player reports to the view model (EditorListener),
 * the screen's lifecycle pauses it (PlayerListener), and the binding's dispose lets it go
 * (EditorBinding). first is the CompositionPlayer, second the lifecycle's observers, third the
 * activity, fourth the view model, fifth the index of the clip the player is on.
 */
public final class EditorPlayerBinding implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public EditorPlayerBinding(CompositionPlayer player, CallbackRegistry registry, Activity activity, VideoEditorViewModel editor, InviteCounter index) {
        this.first = player;
        this.second = registry;
        this.third = activity;
        this.fourth = editor;
        this.fifth = index;
    }

    @Override
    public final Object invoke(Object p) {
        final CompositionPlayer player = (CompositionPlayer) this.first;
        final VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel) this.fourth;
        ((DisposableEffectScope) p).getClass();
        final Activity activity = (Activity) this.third;
        final ActivityRef activityRef = new ActivityRef(activity, (byte) 26);
        final EditorListener listener = new EditorListener(videoEditorViewModel);
        // The copy's listener set of SimpleBasePlayer (b, its add a): the served
        // player's addListener, the set being private in the served class.
        player.addListener(listener);
        final PlayerListener playerListener = new PlayerListener(activityRef, player, (byte) 1);
        ((CallbackRegistry) this.second).register(playerListener);
        return new EditorBinding(activityRef, player, videoEditorViewModel, (CallbackRegistry) this.second, playerListener, listener, (InviteCounter) this.fifth);
    }
}
