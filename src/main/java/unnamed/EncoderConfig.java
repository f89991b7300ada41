/*
 * Codec description in which subclasses must name the codec and build the encoder; the other
 * getters return null unless overridden, and isEnabled defaults to true.
 */
package unnamed;

import java.util.List;

import livekit.org.webrtc.RtpParameters;

public abstract class EncoderConfig {
    public abstract String getCodecName();

    public abstract j18 createEncoder();

    public String getDescription() {
        return null;
    }

    public s10 getOptions() {
        return null;
    }

    public RtpParameters.DegradationPreference getDegradationPreference() {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public List getHeaderExtensions() {
        return null;
    }
}
