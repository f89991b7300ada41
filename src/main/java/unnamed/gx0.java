package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * The served float range (start..endInclusive, RangesKt.rangeTo) under the copy's scrambled name,
 * delegating to the served one; of() gives a served range the copy's name.
 */
public final class gx0 implements hx0 {
    private final ClosedFloatingPointRange<Float> served;

    public gx0(float start, float endInclusive) {
        this(RangesKt.rangeTo(start, endInclusive));
    }

    private gx0(ClosedFloatingPointRange<Float> served) {
        this.served = served;
    }

    public static hx0 of(ClosedFloatingPointRange<Float> range) {
        return range == null || range instanceof hx0 ? (hx0) range : new gx0(range);
    }

    @Override
    public Float getStart() {
        return served.getStart();
    }

    @Override
    public Float getEndInclusive() {
        return served.getEndInclusive();
    }

    @Override
    public boolean contains(Float value) {
        return served.contains(value);
    }

    @Override
    public boolean isEmpty() {
        return served.isEmpty();
    }

    @Override
    public boolean lessThanOrEquals(Float first, Float second) {
        return served.lessThanOrEquals(first, second);
    }

    @Override
    public boolean equals(Object other) {
        return served.equals(other instanceof gx0 ? ((gx0) other).served : other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}
