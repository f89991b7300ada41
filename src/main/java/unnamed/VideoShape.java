/*
 * Value type for a width, height and orientation whose constructor fills in defaults for fields
 * the mask marks as absent: 0 for the sizes and "landscape" for orientation. equals and hashCode
 * both use all three fields, and toString lists them in the same order.
 */
package unnamed;

public final class VideoShape {
    public static final VideoShapeCompanion Companion = new VideoShapeCompanion();
    public final int width;
    public final int height;
    public final String orientation;

    // Bits of mask tell which of width (1), height (2) and orientation (4) were given
    public VideoShape(String orientation, int mask, int width, int height) {
        // Example: mask 5 keeps width and orientation but sets height to 0, whatever height was
        // passed.
        if ((mask & 1) == 0) {
            this.width = 0;
        } else {
            this.width = width;
        }
        if ((mask & 2) == 0) {
            this.height = 0;
        } else {
            this.height = height;
        }
        if ((mask & 4) == 0) {
            this.orientation = "landscape";
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoShape)) {
            return false;
        }
        if (width != ((VideoShape) other).width) {
            return false;
        }
        if (height != ((VideoShape) other).height) {
            return false;
        }
        // Orientation is compared with a null-safe equality, after the two sizes.
        if (!ApiRoutes.equalsNullSafe(orientation, ((VideoShape) other).orientation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return orientation.hashCode() + HashMix.mix(height, Integer.hashCode(width) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashMix.joinFields("VideoShape(width=", width, ", height=", height, ", orientation=");
        return NavigationHelper.wrap(sb, orientation, ")");
    }
}
