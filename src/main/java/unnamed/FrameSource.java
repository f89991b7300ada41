/*
 * Base for Media3 bitmap overlays whose image comes from decodeFrame at each presentation time.
 * The image is placed by fixed overlay settings that subclasses may override.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.Matrix;

import androidx.media3.common.OverlaySettings;
import androidx.media3.common.util.GlUtil;
import androidx.media3.effect.BitmapOverlay;
import androidx.media3.effect.StaticOverlaySettings;

public abstract class FrameSource extends BitmapOverlay {
    static {
        GlUtil.create4x4IdentityMatrix();
    }

    public final float[] transformMatrix = GlUtil.create4x4IdentityMatrix();
    public Bitmap cachedBitmap;
    public int pendingIndex;
    public int lastIndex = -1;

    public FrameSource() {
        // Scales y by -1, turning the identity matrix into a vertical flip.
        Matrix.scaleM(this.transformMatrix, 0, 1.0f, -1.0f, 1.0f);
    }

    public abstract Bitmap decodeFrame(long time);

    /**
     * Anchors the overlay frame at the horizontal centre and at y = -0.8, near the bottom of a
     * background frame whose coordinates run from -1 to 1. A new settings object is built on every
     * call.
     */
    public StaticOverlaySettings buildOverlay() {
        return new StaticOverlaySettings.Builder().setBackgroundFrameAnchor(0.0f, -0.8f).build();
    }

    // Media3's overlay asks for the bitmap and its placement at each frame.
    @Override
    public Bitmap getBitmap(long presentationTimeUs) {
        return decodeFrame(presentationTimeUs);
    }

    @Override
    public OverlaySettings getOverlaySettings(long presentationTimeUs) {
        return buildOverlay();
    }
}
