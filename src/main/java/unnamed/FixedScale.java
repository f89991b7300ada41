/*
 * Scale strategy that ignores both sizes and always returns 1.0 on each axis; every FixedScale
 * instance is equal to every other and shares one hash.
 */
package unnamed;

public final class FixedScale implements ScaleStrategy {

    @Override
    public final long computeScale(long sourceSizeDp, long layoutSize) {
        // The raw bits of each 1.0f go into the high and low words; the mask limits the low word
        // to 32 bits.
        long packedScale = (((long) Float.floatToRawIntBits(1.0f)) << 32) | (((long) Float.floatToRawIntBits(1.0f)) & 4294967295L);
        int scaleConstant = ScaleFactorConstants.VALUE;
        return packedScale;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof FixedScale) && Float.compare(1.0f, 1.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
