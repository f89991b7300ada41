package unnamed;

/**
 * Steps of a data class's toString.
 */
public final class FormatHelpers {
    private FormatHelpers() {
    }

    /** Appends first, middle, second and end to builder, in that order. */
    public static void appendIntPair(int first, int second, String middle, String end, StringBuilder builder) {
        builder.append(first).append(middle).append(second).append(end);
    }

    /** Appends first, middle, second and end to builder and gives its text. */
    public static String finishString(StringBuilder builder, String first, String middle, String second, String end) {
        return builder.append(first).append(middle).append(second).append(end).toString();
    }

    /** The three texts joined, in that order. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
