package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * prefix followed by number, e.g. (5, "&promotedSkip=") gives "&promotedSkip=5".
     */
    public static String concatNumber(int number, String prefix) {
        return prefix + number;
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends first, second, third and tail to sb and returns its text. */
    public static String appendAndBuild(StringBuilder sb, String first, String second, String third, String tail) {
        return sb.append(first).append(second).append(third).append(tail).toString();
    }
}
