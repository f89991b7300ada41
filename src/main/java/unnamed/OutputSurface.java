/*
 * Immutable value holder whose constructor rejects a null surface. equals compares the surface
 * with equals and both sizes with ==, and hashCode mixes the same three fields, so equal objects
 * hash alike.
 */
package unnamed;

import android.opengl.EGLSurface;

/**
 * An EGL surface together with its width and height.
 */
public final class OutputSurface {
    public final EGLSurface eglSurface;

    public final int width, height;

    public OutputSurface(final EGLSurface eglSurface, final int width, final int height) {
        if (eglSurface == null) {
            // If Checks.throwNull ever returns, the following throw null still ends construction
            // with a NullPointerException.
            Checks.throwNull("Null eglSurface");
            throw null;
        }
        this.eglSurface = eglSurface;
        this.width = width;
        this.height = height;
    }

    @Override
    @SuppressWarnings("EqualsHashCode")
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OutputSurface) {
            final OutputSurface that = (OutputSurface) obj;
            return this.eglSurface.equals(that.eglSurface) &&
                this.width == that.width &&
                this.height == that.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked case: with surface hash h, width 2 and height 3, the result is ((h ^ 1000003) *
        // 1000003 ^ 2) * 1000003 ^ 3, and any int overflow wraps.
        return
                (
                        (eglSurface.hashCode() ^ 1000003) * 1000003 ^
                                this.width
                ) * 1000003 ^
                        this.height;
    }

    @Override
    public final String toString() {
        return "OutputSurface{" +
                "eglSurface=" + eglSurface +
                ", width=" + width +
                ", height=" + height +
                "}";
    }
}
