package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(String value) {
        return StringsKt.trim((CharSequence) value);
    }

    public static boolean isBlank(String value) {
        return StringsKt.isBlank(value);
    }
}
