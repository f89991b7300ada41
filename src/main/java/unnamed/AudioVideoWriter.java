/*
 * Renderer that prepares a SurfaceSession and then acquires from it one audio lease and one bitmap
 * frame slot, each at most once. The constructor chooses which parts to produce from the session's
 * forced flags or enabled track ids 1 and 2, and it requires at least one. start seeks, declares
 * the track count, adds the tracks, then calls submitPending. submitPending reschedules itself on
 * the session handler until every pending part has been accepted. The audioDone and blackFrameDone
 * flags only change from false to true, and getReadiness reads them too.
 */
package unnamed;

import android.graphics.Bitmap;

public final class AudioVideoWriter implements Renderer {
    public final boolean hasAudio;
    public final boolean hasVideo;
    public final long startPositionUs;
    public final SurfaceSession session;
    public boolean audioDone = false;
    public boolean blackFrameDone = false;
    public final Format passthroughFormat;
    public final Format pcmFormat;

    public AudioVideoWriter(SurfaceSession surfaceSession, long j) {
        this.session = surfaceSession;
        this.startPositionUs = j;
        boolean hasAudio;
        if (!surfaceSession.audioForced && !surfaceSession.enabledTracks.contains(1)) {
            hasAudio = false;
        } else {
            hasAudio = true;
        }
        this.hasAudio = hasAudio;
        boolean hasVideo;
        if (!surfaceSession.videoForced && !surfaceSession.enabledTracks.contains(2)) {
            hasVideo = false;
        } else {
            hasVideo = true;
        }
        this.hasVideo = hasVideo;
        Conditions.require(hasAudio || hasVideo);
        FormatBuilder passthroughBuilder = new FormatBuilder();
        passthroughBuilder.sampleMimeType = Mimes.normalize("audio/raw");
        this.passthroughFormat = new Format(passthroughBuilder);
        FormatBuilder pcmBuilder = new FormatBuilder();
        pcmBuilder.sampleMimeType = Mimes.normalize("audio/raw");
        // The PCM format asks for 44100 Hz, 2 channels and pcmEncoding 2. The passthrough format
        // sets only the raw audio MIME type.
        pcmBuilder.sampleRate = 44100;
        pcmBuilder.channelCount = 2;
        pcmBuilder.pcmEncoding = 2;
        this.pcmFormat = new Format(pcmBuilder);
    }

    // Feeds the pending audio and black frame; retries later while the session cannot take them yet.
    public final void submitPending() {
        boolean z = this.hasAudio && !this.audioDone;
        boolean z2 = this.hasVideo && !this.blackFrameDone;
        // Calling this after both parts are done fails the check, and a retry is posted only while
        // some part is still pending.
        Conditions.require(z || z2);
        SurfaceSession surfaceSession = this.session;
        try {
            boolean audioRetry = false;
            boolean retry = true;
            if (z) {
                ResourceLease lease = surfaceSession.acquire(this.pcmFormat);
                if (lease == null) {
                    audioRetry = true;
                } else {
                    SurfaceSession leaseSession = lease.session;
                    // When the decrement brings the lease session's pending count to zero and that
                    // session is not finished, a task for the lease is posted on its handler.
                    if (leaseSession.pendingCount.decrementAndGet() == 0 && !leaseSession.isFinished()) {
                        leaseSession.handler.post(new TaskRunnable(lease, (byte) 24));
                    }
                    this.audioDone = true;
                }
            }
            if (z2) {
                if (surfaceSession.acquire(SurfaceSession.BLACK_FRAME_SOURCE) != null) {
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                    bitmapCreateBitmap.eraseColor(-16777216);
                    surfaceSession.submitBitmap(bitmapCreateBitmap);
                    this.blackFrameDone = true;
                    // retry stays true only when a pending part was refused. With the audio
                    // accepted and the frame refused it stays true, and with both accepted it
                    // becomes false.
                    retry = audioRetry;
                }
            } else {
                retry = audioRetry;
            }
            if (retry) {
                surfaceSession.handler.postDelayed(10L, new TaskRunnable(this, (byte) 23));
            }
        } catch (MediaException e) {
            surfaceSession.fail(e);
        } catch (RuntimeException e2) {
            // Other runtime failures are wrapped with code 1000, so fail always receives a
            // MediaException.
            surfaceSession.fail(MediaException.fromRuntime(e2, 1000));
        }
    }

    @Override
    public final TrackType getTrackType() {
        return TrackTypes.MUXED;
    }

    @Override
    public final int getReadiness(PriorityHolder priorityHolder) {
        boolean z = this.hasAudio && !this.audioDone;
        boolean z2 = this.hasVideo && !this.blackFrameDone;
        // Priority is 0 with both parts pending, 50 with one and 99 with none. The method returns
        // 2 in every case.
        if (z && z2) {
            priorityHolder.priority = 0;
        } else if (z || z2) {
            priorityHolder.priority = 50;
        } else {
            priorityHolder.priority = 99;
        }
        return 2;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void start() {
        this.session.seekTo(this.startPositionUs);
        this.session.setTrackCount((this.hasAudio && this.hasVideo) ? 2 : 1);
        if (this.hasAudio) {
            this.session.addTrack(2, this.passthroughFormat);
        }
        if (this.hasVideo) {
            this.session.addTrack(2, SurfaceSession.BLACK_FRAME_SOURCE);
        }
        submitPending();
    }
}
