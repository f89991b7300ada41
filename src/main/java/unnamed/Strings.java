package unnamed;
import kotlin.text.StringsKt;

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

    /** A string template of three parts. */
    public static String join(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** prefix followed by number. */
    public static String concatInt(int number, String prefix) {
        return prefix + number;
    }

    /** prefix, number and suffix. */
    public static String concatLong(long number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static boolean isBlank(String value) {
        return StringsKt.isBlank(value);
    }

    /** Appends first, firstLabel, second and secondLabel to sb (a data class's toString). */
    public static void appendInts(int first, int second, String firstLabel, String secondLabel, StringBuilder sb) {
        sb.append(first).append(firstLabel).append(second).append(secondLabel);
    }

    /** A string template of five parts (the trim panel's hint at a speed). */
    public static String format(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** A string template: text between prefix and suffix (the join form's age label). */
    public static String wrapText(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    /** A string template: number between prefix and suffix (the join form's age label). */
    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
