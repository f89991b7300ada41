/*
 * Names a WebRTC audio track and passes it, with its track context, straight to MediaTrackBase.
 */
package unnamed;

import livekit.org.webrtc.AudioTrack;

public final class AudioTrackWrapper extends MediaTrackBase {
    public AudioTrackWrapper(String name, AudioTrack audioTrack, TrackContext trackContext) {
        super(name, audioTrack, trackContext);
    }
}
