package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * The served closed float range (start..endInclusive, RangesKt.rangeTo) under the copy's names:
 * Size2, FloatRange and gx0 are one chain, so a range made under one name passes where another is
 * read (FeatureComposables' SwitchRow takes a Size2, ClipAudioContent hands it a gx0). start and
 * end are the fields the Java UI reads; every member hands on to the served range.
 */
public class Size2 implements hx0 {
    final float start;
    final float end;
    final ClosedFloatingPointRange<Float> served;

    public Size2(float start, float end) {
        this(RangesKt.rangeTo(start, end));
    }

    Size2(ClosedFloatingPointRange<Float> served) {
        this.served = served;
        this.start = served.getStart();
        this.end = served.getEndInclusive();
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
        return served.equals(other instanceof Size2 ? ((Size2) other).served : other);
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
