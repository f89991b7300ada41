/*
 * Passes the codec info and format to CompatHelper with kind byte 28 and exposes the given
 * callback as a public field.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecInfoWrapper extends CompatHelper {
    public final CodecCallback callback;

    public CodecInfoWrapper(final MediaCodecInfo delegate, final Format format, final CodecCallback callback) {
        super(delegate, format, (byte)28);
        this.callback = callback;
    }
}
