package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/**
 * The served float range under the copy's scrambled name, the most derived of the chain (Size2
 * says what it is); of() gives a served range the copy's name.
 */
public final class gx0 extends FloatRange {
    public gx0(float start, float endInclusive) {
        super(start, endInclusive);
    }

    private gx0(ClosedFloatingPointRange<Float> served) {
        super(served);
    }

    public static hx0 of(ClosedFloatingPointRange<Float> range) {
        return range == null || range instanceof hx0 ? (hx0) range : new gx0(range);
    }
}
