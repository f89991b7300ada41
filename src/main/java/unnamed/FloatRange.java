package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/** The served closed float range under the copy's name FloatRange (Size2 says what the chain is). */
public class FloatRange extends Size2 {
    public FloatRange(float start, float end) {
        super(start, end);
    }

    FloatRange(ClosedFloatingPointRange<Float> served) {
        super(served);
    }
}
