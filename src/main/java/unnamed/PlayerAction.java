package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import kotlin.Unit;

/**
 * actionType 0 seeks the player, 1 attaches it to a given view, and any other value creates a new
 * view.
 */
public final class PlayerAction implements Action {
    public final byte actionType;
    public final ExoPlayer player;

    public PlayerAction(ExoPlayer player, byte actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override
    public final Object invoke(Object input) {
        switch (actionType) {
            case 0:
                ExoPlayer p = player;
                // input must be a Long, or the cast throws ClassCastException.
                long l = (Long) input;
                // The copy's BasePlayer (PlayerCommands) seeking in the current item (command 5,
                // COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM): the served player's seekTo, which the served
                // ExoPlayer answers under no copy name.
                p.seekTo(l);
                break;
            case 1:
                PlayerView playerView = (PlayerView) input;
                playerView.setPlayer(player);
                break;
            default:
                Context ctx = (Context) input;
                PlayerView view = new PlayerView(ctx);
                ExoPlayer exoPlayer = player;
                view.setPlayer(exoPlayer);
                view.setShowBuffering(1);
                // Only this branch returns the view. The others return Unit.INSTANCE.
                return view;
        }
        return Unit.INSTANCE;
    }
}
