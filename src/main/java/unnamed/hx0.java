package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/**
 * The served ClosedFloatingPointRange<Float> under the copy's scrambled name, whose start and
 * endInclusive the copy reads as e() and g(). Public in a file of its own, as Kotlin (the
 * recording's share-clip form) names it.
 */
public interface hx0 extends ClosedFloatingPointRange<Float> {
    default Object e() {
        return getStart();
    }

    default Object g() {
        return getEndInclusive();
    }
}
