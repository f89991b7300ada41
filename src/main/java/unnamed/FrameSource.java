package unnamed;

import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.util.Pair;

public abstract class FrameSource {
    static {
        MatrixUtils.newMatrix();
    }

    public final float[] transformMatrix = MatrixUtils.newMatrix();
    public Bitmap cachedBitmap;
    public int pendingIndex;
    public int lastIndex = -1;

    public FrameSource() {
        // Mirrors the Y axis once per instance, so every subclass starts from this flipped matrix
        // rather than an identity matrix.
        Matrix.scaleM(this.transformMatrix, 0, 1.0f, -1.0f, 1.0f);
    }

    public abstract Bitmap decodeFrame(long time);

    public TextBounds buildOverlay() {
        return new TextBounds(Pair.create(Float.valueOf(0.0f), Float.valueOf(-0.8f)), OverlayAnchors.primary, OverlayAnchors.secondary);
    }
}
