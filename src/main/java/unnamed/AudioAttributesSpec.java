/*
 * Holds one content-type byte and lazily turns it into a platform AudioAttributes whose usage,
 * flags, capture policy and haptic muting are fixed. Because those settings are fixed, two specs
 * differ only by content type. equals and hashCode compare and hash just that byte. getAttributes
 * builds the platform object on its first call and returns the cached one after that.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesSpec {
    /**
     * Shared spec with content type 0.
     */
    public static final AudioAttributesSpec DEFAULT = new AudioAttributesSpec(0);
    public final byte contentType;

    public AudioAttributes platformAudioAttributes;

    static {
        FieldKeys.forFields(0, 1, 2, 3, 4);
        KeyUtil.keyFor(5);
        KeyUtil.keyFor(6);
    }

    public AudioAttributesSpec(int contentType) {
        // The int is narrowed to a byte, so values outside -128..127 wrap around.
        this.contentType = (byte) contentType;
    }

    /** Builds the platform attributes once and caches them. */
    public final AudioAttributes getAttributes() {
        // A null field means the attributes are not built yet; once set, the same object is
        // returned on every later call.
        if (this.platformAudioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(0).setUsage(1);
            builder.setAllowedCapturePolicy(1);
            builder.setHapticChannelsMuted(true);
            // The spatialization setters run only on API level 32 and above, through the
            // AudioAttributesApi32 helper.
            if (Build.VERSION.SDK_INT >= 32) {
                AudioAttributesApi32.setSpatializationBehavior(builder);
                AudioAttributesApi32.setContentSpatialized(builder);
            }
            this.platformAudioAttributes = builder.build();
        }
        return this.platformAudioAttributes;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject != null && AudioAttributesSpec.class == otherObject.getClass()) {
            byte ownContentType = this.contentType;
            byte otherContentType = ((AudioAttributesSpec) otherObject).contentType;
            if (ownContentType == otherContentType) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only contentType varies here and the other terms are constants, so equal specs hash
        // alike. The product overflows int and wraps, which still gives a stable hash.
        return (((527 + this.contentType) * 961 + 1) * 31 + 1) * 29791 + 1;
    }
}
