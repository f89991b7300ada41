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
}
