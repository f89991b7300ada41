/*
 * Wraps an Android Drawable as an ImageSource that reports itself as not shareable. Drawing
 * delegates to the drawable, and width and height come from DrawableSizes. Equality and hashing
 * depend only on the wrapped drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements ImageSource {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final boolean getShareable() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final long getSize() {
        // Estimates memory as four bytes per pixel; the 4L widens to long before multiplying, so
        // large sizes do not overflow int. Example: 100 by 50 gives 20000. A negative product is
        // reported as 0.
        long bitmapSize = DrawableSizes.width(drawable) * 4L * DrawableSizes.height(drawable);
        if (bitmapSize < 0) {
            return 0L;
        } else {
            return bitmapSize;
        }
    }

    @Override
    public final boolean equals(Object drawable) {
        if (this != drawable) {
            if (drawable instanceof DrawableImage) {
                var image = (DrawableImage) drawable;
                if (ApiRoutes.areEqual(this.drawable, image.drawable)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int getHeight() {
        return DrawableSizes.height(drawable);
    }

    @Override
    public final int getWidth() {
        return DrawableSizes.width(drawable);
    }

    @Override
    public final int hashCode() {
        // Folds in the constant shareable value, so equal drawables give equal hashes, consistent
        // with equals.
        return Boolean.hashCode(false) + drawable.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final var drawable = String.format("DrawableImage(drawable=%s, shareable=%b)", this.drawable, false);
        return drawable;
    }
}
