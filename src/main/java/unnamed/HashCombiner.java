package unnamed;

/** Folds a string's hash into a running hash code, as data classes' hashCode does. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (acc + value's hash) * multiplier; a null value counts as 0. */
    public static int combine(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** combine under the copy's scrambled name. */
    public static int g(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }
}
