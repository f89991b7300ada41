/*
 * Immutable float rectangle given by its left, top, right and bottom edges. Points, sizes and
 * offsets travel as longs packing two raw float bit patterns, x or width in the high 32 bits and y
 * or height in the low 32. Left and top are inclusive and right and bottom exclusive. Companion is
 * the all-zero rectangle.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 Companion = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Half-open test: (0,0,10,10) contains (0,5) but not (10,5).
     */
    public final boolean containsPoint(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 4294967295L));
        float f = this.left;
        float f2 = this.right;
        return x >= f && x < f2 && y >= this.top && y < this.bottom;
    }

    public final long center() {
        float right = this.right;
        float left = this.left;
        float bottom = this.bottom;
        float top = this.top;
        // The midpoint of each axis: (2,4,10,8) gives (6,6).
        long packedX = Float.floatToRawIntBits((right - left) / 2.0f + left);
        // The mask keeps the low half's sign from spreading into the high 32 bits that hold x.
        return (Float.floatToRawIntBits((bottom - top) / 2.0f + top) & 4294967295L) | (packedX << 32);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect = (Rect2) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching how
        // hashCode hashes each edge.
        return Float.compare(this.left, rect.left) == 0 && Float.compare(this.top, rect.top) == 0 && Float.compare(this.right, rect.right) == 0 && Float.compare(this.bottom, rect.bottom) == 0;
    }

    /**
     * Width and height are not clamped: (2,4,10,8) gives (8,4), and an inverted rectangle gives
     * negative values.
     */
    public final long size() {
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        long packedWidth = Float.floatToRawIntBits(width);
        return (Float.floatToRawIntBits(height) & 4294967295L) | (packedWidth << 32);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + HashCombiner.combine(this.right, HashCombiner.combine(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    /**
     * True for zero or negative width or height, such as (5,0,5,10).
     */
    public final boolean isEmpty() {
        float f = this.left;
        float f2 = this.right;
        return f >= f2 || this.top >= this.bottom;
    }

    /**
     * Strict comparisons mean rectangles that only share an edge do not overlap: (0,0,5,5) and
     * (5,0,10,5) give false.
     */
    public final boolean overlaps(Rect2 other) {
        return this.left < other.right && other.left < this.right && this.top < other.bottom && other.top < this.bottom;
    }

    public final long topLeft() {
        return ((long) Float.floatToRawIntBits(this.left) << 32) | (Float.floatToRawIntBits(this.top) & 4294967295L);
    }

    /**
     * Disjoint inputs give an inverted result: (0,0,5,5) with (6,6,9,9) gives (6,6,5,5), which
     * isEmpty reports as empty.
     */
    public final Rect2 intersect(Rect2 r) {
        return new Rect2(Math.max(this.left, r.left), Math.max(this.top, r.top), Math.min(this.right, r.right), Math.min(this.bottom, r.bottom));
    }

    public final Rect2 offset(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + StreamCopier.format(this.left) + ", " + StreamCopier.format(this.top) + ", " + StreamCopier.format(this.right) + ", " + StreamCopier.format(this.bottom) + ')';
    }

    /**
     * Unpacks the delta as containsPoint does, adding x to left and right and y to top and bottom.
     */
    public final Rect2 translate(long delta) {
        int i = (int) (delta >> 32);
        float f = Float.intBitsToFloat(i) + this.left;
        int i2 = (int) (delta & 4294967295L);
        return new Rect2(f, Float.intBitsToFloat(i2) + this.top, Float.intBitsToFloat(i) + this.right, Float.intBitsToFloat(i2) + this.bottom);
    }
}
