/*
 * Exposes Kotlin's removePrefix to Java callers as a plain static method.
 */
package unnamed;

import kotlin.text.StringsKt;

/** String helpers of kotlin.text. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static String removePrefix(String value, String prefix) {
        // A value not starting with prefix comes back unchanged; "abc" with "ab" gives "c".
        return StringsKt.removePrefix(value, prefix);
    }
}
