package unnamed;

/** Steps of data classes' hashCode and toString under the copy's scrambled name. */
final class tp2 {
    private tp2() {
    }

    /** (acc + value's hash) * multiplier. */
    static int c(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends first, the label, second and the next label to builder. */
    static void r(int first, int second, String label, String nextLabel, StringBuilder builder) {
        builder.append(first).append(label).append(second).append(nextLabel);
    }
}
