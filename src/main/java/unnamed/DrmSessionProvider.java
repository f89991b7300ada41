/*
 * DRM provider that hands out no working sessions. Formats without DRM data get null and crypto
 * type 0. Formats with DRM data get crypto type 1 and a session that holds a DrmError with code
 * 6001.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionProvider implements DrmProvider {

    /**
     * Needs no setup, so preparation does nothing.
     */
    @Override
    public final void prepare(Looper playbackLooper, PrepareCallback callback) {
    }

    @Override
    public final DrmSession acquireSession(DrmHost drmEventHandler, Format format) {
        if (format.drmData == null) {
            return null;
        }
        DrmError error = new DrmError(new ErrorCause(), 6001);
        return new DrmSession(error, (byte) 16);
    }

    @Override
    public final int getCryptoType(Format format) {
        return format.drmData != null ? 1 : 0;
    }
}
