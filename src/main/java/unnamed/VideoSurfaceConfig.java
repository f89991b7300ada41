/*
 * Describes an Android Surface target with its size, a right-angle orientation and a mirror flag.
 * Equality and hashing cover all five fields.
 */
package unnamed;

import android.view.Surface;

public final class VideoSurfaceConfig {
    public final Surface surface;
    public final int width;
    public final int height;
    public final int orientationDegrees;
    public final boolean mirrored;

    public VideoSurfaceConfig(final Surface surface, final int width, final int height,
                              final int orientationDegrees, final boolean mirrored) {
        // Any other angle, such as -90 or 360, fails Assertions2.check, which runs before any
        // field is set.
        Assertions2.check("orientationDegrees must be 0, 90, 180, or 270",
                orientationDegrees == 0
                        || orientationDegrees == 90
                        || orientationDegrees == 180
                        || orientationDegrees == 270);
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.orientationDegrees = orientationDegrees;
        this.mirrored = mirrored;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoSurfaceConfig)) {
            return false;
        }
        final VideoSurfaceConfig o = (VideoSurfaceConfig) other;
        // The int and boolean checks run before surface.equals; surface must be non-null, or a
        // comparison that reaches it throws.
        return this.width == o.width
                && this.height == o.height
                && this.orientationDegrees == o.orientationDegrees
                && this.mirrored == o.mirrored
                && this.surface.equals(o.surface);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold: surface hash 1, width 2, height 3, orientation 0, not
        // mirrored gives ((1*31+2)*31+3)*31+0 = 31806, times 31 is 985986, plus 0; large values
        // wrap in int arithmetic.
        return (((((this.surface.hashCode() * 31 + this.width) * 31 + this.height) * 31
                + this.orientationDegrees) * 31)
                + (this.mirrored ? 1 : 0));
    }
}
