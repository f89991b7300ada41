/*
 * One listener object wired to a CompositionPlayer as surface holder callback, focus callback and
 * player listener. Video size and first-frame events are handed to the player's k.post as tasks
 * instead of being handled inline, while volume and dropped-frame events go straight to the
 * PlaybackHandler held in A when one is present.
 */
package unnamed;

import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.transformer.CompositionPlayer;

public final class PlayerSurfaceCallback implements FocusCallback, SurfaceHolder.Callback, PlayerListener {
    public final CompositionPlayer compositionPlayer;

    public PlayerSurfaceCallback(CompositionPlayer compositionPlayer) {
        this.compositionPlayer = compositionPlayer;
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSize) {
        this.compositionPlayer.k.post(new BoundPairTask(this, videoSize, (byte) 21));
    }

    @Override
    public final void onTimelineChanged(TimelineInfo timeline) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.compositionPlayer.k.post(new BoundTask(this, (byte) 17));
    }

    @Override
    public final void onPlayerCommand(int command) {
        boolean z = this.compositionPlayer.H;
        this.compositionPlayer.x0(command, this.compositionPlayer.P, this.compositionPlayer.I, z);
        this.compositionPlayer.e0();
    }

    @Override
    public final void onVolumeChanged() {
        float f2 = this.compositionPlayer.K = this.compositionPlayer.K;
        PlaybackHandler playbackHandler = this.compositionPlayer.A;
        if (playbackHandler != null) {
            // Volume is scaled before it is sent, e.g. K of 0.5 times a volumeMultiplier of 0.8
            // sends 0.4; with no handler in A nothing is sent and only e0 runs.
            float volume = f2 * this.compositionPlayer.v.volumeMultiplier;
            playbackHandler.messageHandler.obtain(3, volume).send();
        }
        this.compositionPlayer.e0();
    }

    @Override
    public final void onDroppedFrame() {
        PlaybackHandler playbackHandler = this.compositionPlayer.A;
        if (playbackHandler != null) {
            // Counts each dropped frame on the handler; this method does not reset the count, so
            // from the 50th drop on, every drop calls reportDroppedFrames, e.g. after 49 drops the
            // next one reports.
            int i = playbackHandler.droppedFrameCount + 1;
            playbackHandler.droppedFrameCount = i;
            if (i >= 50) {
                playbackHandler.reportDroppedFrames();
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        PlayerDefaults defaults = CompositionPlayer.d0;
        this.compositionPlayer.s0(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Stores the frame size in D before the surface goes into R, then calls s0 with the stored
        // width and height, the same call surfaceChanged makes with the new size.
        Dimensions size = new Dimensions(holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
        this.compositionPlayer.D = size;
        Surface surface = holder.getSurface();
        Dimensions current = this.compositionPlayer.D;
        this.compositionPlayer.R = surface;
        this.compositionPlayer.s0(current.width, current.height);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        PlayerDefaults defaults = CompositionPlayer.d0;
        this.compositionPlayer.l0();
    }
}
