package unnamed;

import java.util.List;

/**
 * Steps of a data class's hashCode, (acc + field hash) * multiplier, and the start of its
 * toString.
 */
public final class HashMix {
    private HashMix() {
    }

    public static int mix(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return mix(value, acc, multiplier);
    }

    public static int mixList(int acc, int multiplier, List value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static StringBuilder joinFields(String start, int first, String middle, int second, String end) {
        StringBuilder sb = new StringBuilder(start);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(end);
        return sb;
    }

    /** A data class's toString begun: start, first, middle, second and end, in that order. */
    public static StringBuilder startBuilder(String start, String first, String middle, String second, String end) {
        return new StringBuilder(start).append(first).append(middle).append(second).append(end);
    }

    /** Appends first, middle, second and end to builder, in that order. */
    public static void appendParts(StringBuilder builder, String first, String middle, String second, String end) {
        builder.append(first).append(middle).append(second).append(end);
    }
}
