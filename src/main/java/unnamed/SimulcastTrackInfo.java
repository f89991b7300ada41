/*
 * Mutable record tying a codec name to a WebRTC media track, its optional RtpSender and
 * RtpTransceiver, and a list of encodings. equals, hashCode and toString read all five fields.
 */
package unnamed;

import java.util.List;

import livekit.org.webrtc.MediaStreamTrack;
import livekit.org.webrtc.RtpSender;
import livekit.org.webrtc.RtpTransceiver;

public final class SimulcastTrackInfo
{
    public String codec;
    public MediaStreamTrack rtcTrack;
    public RtpSender sender;
    public RtpTransceiver transceiver;
    public List encodings;
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof SimulcastTrackInfo) {
                final SimulcastTrackInfo simulcastTrackInfo = (SimulcastTrackInfo)o;
                // codec, rtcTrack and encodings are dereferenced directly, so each must be
                // non-null when this runs; sender and transceiver go through
                // EffectRunner.areEqual.
                if (this.codec.equals(simulcastTrackInfo.codec) && this.rtcTrack.equals(simulcastTrackInfo.rtcTrack) && EffectRunner.areEqual(this.sender, simulcastTrackInfo.sender) && EffectRunner.areEqual(this.transceiver, simulcastTrackInfo.transceiver) && this.encodings.equals(simulcastTrackInfo.encodings)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The fields are public and mutable, so changing one after the object is placed in a
        // hashed collection changes the hash it is filed under.
        final int n = (this.codec.hashCode() * 31 + this.rtcTrack.hashCode()) * 31;
        final RtpSender sender = this.sender;
        int hashCode;
        if (sender == null) {
            hashCode = 0;
        }
        else {
            hashCode = sender.hashCode();
        }
        final int n2 = (n + hashCode) * 31;
        final RtpTransceiver transceiver = this.transceiver;
        int hashCode2;
        if (transceiver == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = transceiver.hashCode();
        }
        // With sender and transceiver both null, the result is (codecHash * 31 + trackHash) *
        // 29791 + encodingsHash, since 31 cubed is 29791.
        return (n2 + hashCode2) * 31 + this.encodings.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SimulcastTrackInfo(codec=");
        sb.append(this.codec);
        sb.append(", rtcTrack=");
        sb.append(this.rtcTrack);
        sb.append(", sender=");
        sb.append(this.sender);
        sb.append(", transceiver=");
        sb.append(this.transceiver);
        sb.append(", encodings=");
        sb.append(this.encodings);
        sb.append(")");
        return sb.toString();
    }
}
