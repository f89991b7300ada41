/*
 * Immutable value holding one float multiplier.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(final float multiplier) {
        super();
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(final Object o) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equality consistent with Float.hashCode.
        return o instanceof BaselineShift && Float.compare(this.multiplier, ((BaselineShift)o).multiplier) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ")";
    }
}
