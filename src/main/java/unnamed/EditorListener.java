package unnamed;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;
import androidx.media3.transformer.CompositionPlayer;

/**
 * The editor's player as its view model hears it (EditorPlayerBinding): when the player's
 * position jumps or it moves into another clip, the view model's currentIndex follows the clip
 * that holds the position (the recording, then the clips appended after it, within the trim and
 * at the edit's speed), and PlayerSeekJob, launched on the view model's scope as its playbackJob,
 * pauses the player as it has left the clip it was on.
 */
public final class EditorListener implements Player.Listener {
    public final VideoEditorViewModel editor;

    public EditorListener(VideoEditorViewModel editor) {
        this.editor = editor;
    }

    @Override
    public final void onEvents(@NonNull Player player, @NonNull Player.Events events) {
        if (!events.contains(Player.EVENT_POSITION_DISCONTINUITY) && !events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
            return;
        }
        ClipInfo source = editor.getSourceClip();
        AudioState timeline = editor.getTimeline();
        if (source == null || timeline == null) {
            return;
        }
        // The player's position is in the trimmed edit; the clips lie end to end from 0.
        double positionUs = timeline.startSeconds * 1E06 + player.getCurrentPosition() * 1000.0 * timeline.speed;
        int index = 0;
        long endUs = source.durationUs;
        for (ClipInfo clip : timeline.extraClips) {
            if (positionUs < endUs) {
                break;
            }
            index++;
            endUs += clip.durationUs;
        }
        int previous = editor.currentIndex.getCount();
        if (index != previous) {
            editor.currentIndex.setCount(index);
            editor.playbackJob = Builders.launch(UiUtils.scopeOf(editor), null, null, new PlayerSeekJob(editor, previous, (CompositionPlayer) player, null), 3);
        }
    }
}
