package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(String value) {
        return StringsKt.trim((CharSequence) value);
    }

    public static String trimEnd(String value, char c) {
        return StringsKt.trimEnd(value, new char[]{c});
    }

    public static boolean isBlank(String value) {
        return StringsKt.isBlank(value);
    }

    public static Object firstOrNull(java.util.List items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    public static Object getOrNull(int index, java.util.List items) {
        return kotlin.collections.CollectionsKt.getOrNull(items, index);
    }

    /** The part of value before the first c, or all of it when c is absent. */
    public static String substringBefore(String value, char c) {
        return StringsKt.substringBefore(value, c, value);
    }

    /** The part of value after the first delimiter, or missing when it is absent. */
    public static String substringAfter(String value, String delimiter, String missing) {
        return StringsKt.substringAfter(value, delimiter, missing);
    }

    /** The part of value after the last c, or missing when it is absent. */
    public static String substringAfterLast(char c, String value, String missing) {
        return StringsKt.substringAfterLast(value, c, missing);
    }

    /** The first count characters (take). */
    public static String take(int count, String value) {
        return StringsKt.take(value, count);
    }

    /** The first count characters (take). */
    public static String head(int count, String value) {
        return StringsKt.take(value, count);
    }

    /** The first count characters (take): a text field's limit. */
    public static String truncate(int count, String value) {
        return StringsKt.take(value, count);
    }

    /** trim() under the copy's scrambled name. */
    public static CharSequence J0(String value) {
        return StringsKt.trim((CharSequence) value);
    }

    public static boolean endsWith(String value, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(value, suffix, ignoreCase);
    }

    /** Kotlin's CharSequence.isEmpty: no characters at all. */
    public static boolean isEmpty(CharSequence value) {
        return value.length() == 0;
    }
}
