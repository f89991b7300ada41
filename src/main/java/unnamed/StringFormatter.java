package unnamed;

/**
 * Kotlin's string concatenation under the copy's name (a template's pieces joined in order). Public
 * in a file of its name, since Kotlin (ClipExport) calls it.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A value between two texts (exportClip's file name). */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
