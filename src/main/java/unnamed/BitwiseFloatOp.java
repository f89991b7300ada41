/*
 * Converts one float coordinate from a label's space into a container's space, and fills the other
 * axis with the label's midpoint. Kind 0 converts a y value and returns the converted y. Any other
 * kind converts an x value and returns the converted x.
 */
package unnamed;

public final class BitwiseFloatOp {
    public final byte kind;
    public final SuspendFunction2 source;

    public BitwiseFloatOp(SuspendFunction2 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    public final float combineFloat(float value, Label label, Label container) {
        switch (this.kind) {
            case 0: {
                // x is half the width, y is the given value
                long halfWidthBits = Float.floatToRawIntBits((int) (label.size() >> 32) / 2.0F);
                return Float.intBitsToFloat((int) (container.localPositionOf(label, Float.floatToRawIntBits(value) & 0xffffffffL | halfWidthBits << 32)
                        & 0xffffffffL));
            }
            default: {
                // x is the given value, y is half the height
                float halfHeight = (int) (label.size() & 0xffffffffL) / 2.0F;
                long valueBits = Float.floatToRawIntBits(value);
                // Masking halfHeight's bits keeps sign extension out of the x half. Shifting the
                // result right by 32 returns the converted x.
                return Float.intBitsToFloat((int) (container.localPositionOf(label, Float.floatToRawIntBits(halfHeight) & 0xffffffffL | valueBits << 32)
                        >> 32));
            }
        }
    }
}
