/*
 * Serves one stored float array as a color matrix, ignoring the colored flag.
 */
package unnamed;

public final class FloatArrayHolder implements ColorMatrixSource {
    public final float[] values;

    public FloatArrayHolder(float[] values) {
        this.values = values;
    }

    @Override
    public final float[] getColorMatrix(boolean colored) {
        return values;
    }
}
