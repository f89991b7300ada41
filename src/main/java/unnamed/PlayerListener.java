package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.transformer.CompositionPlayer;

/**
 * The editor screen's lifecycle as its player hears it (EditorPlayerBinding): when the screen
 * stops, the player pauses, unless the screen is only being made again (ActivityRef). kind is
 * the first commit's lambda kind (1).
 */
public final class PlayerListener implements LifecycleEventObserver {
    public final ActivityRef activityRef;
    public final CompositionPlayer player;
    public final byte kind;

    public PlayerListener(ActivityRef activityRef, CompositionPlayer player, byte kind) {
        this.activityRef = activityRef;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP && !activityRef.isChangingConfigurations()) {
            player.setPlayWhenReady(false);
        }
    }
}
