package unnamed;

import kotlin.text.StringsKt;

/** kotlin's CharSequence.contains under the name the Java UI calls. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
