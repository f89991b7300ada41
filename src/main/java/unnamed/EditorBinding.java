package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.transformer.CompositionPlayer;

/**
 * The end of the editor player's binding (EditorPlayerBinding's result): its listeners come off
 * the player and the screen's lifecycle; unless the screen is only being made again, the player
 * is released, the view model lets it go and no clip is current any more.
 */
public final class EditorBinding implements DisposableEffectResult {
    public final ActivityRef activityRef;
    public final CompositionPlayer player;
    public final VideoEditorViewModel editor;
    public final CallbackRegistry registry;
    public final PlayerListener playerListener;
    public final EditorListener listener;
    public final InviteCounter index;

    public EditorBinding(ActivityRef activityRef, CompositionPlayer player, VideoEditorViewModel editor, CallbackRegistry registry,
                         PlayerListener playerListener, EditorListener listener, InviteCounter index) {
        this.activityRef = activityRef;
        this.player = player;
        this.editor = editor;
        this.registry = registry;
        this.playerListener = playerListener;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void dispose() {
        player.removeListener(listener);
        registry.unregister(playerListener);
        if (!activityRef.isChangingConfigurations()) {
            if (editor.player == player) {
                editor.player = null;
            }
            player.release();
            index.setCount(0);
        }
    }
}
