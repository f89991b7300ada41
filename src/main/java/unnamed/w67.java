package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's String trim, take and isBlank under the copy's scrambled name (J0, H0, n0; I0 the trim
 * as a String). Public in a file of its own, since Kotlin callers (SparksPurchaseManager) reach it.
 */
public final class w67 {
    private w67() {
    }

    public static CharSequence J0(String value) {
        return StringsKt.trim((CharSequence) value);
    }

    public static String H0(int n, String value) {
        return StringsKt.take(value, n);
    }

    public static boolean n0(CharSequence value) {
        return StringsKt.isBlank(value);
    }

    public static String I0(String value) {
        return StringsKt.trim((CharSequence) value).toString();
    }
}
