/*
 * Static helpers with no state: one ends a StringBuilder-built text, the other folds a string's
 * hash into a running total.
 */
package unnamed;

/** The data classes' toString and hashCode steps (EditMusicParams). */
public final class DataClassHelper {
    private DataClassHelper() {
    }

    public static String finishToString(long value, String end, StringBuilder builder) {
        return builder.append(value).append(end).toString();
    }

    public static int hashWith(int acc, int multiplier, String value) {
        // A null string adds 0. For example, acc 1, hash 2 and multiplier 31 give (1 + 2) * 31 =
        // 93.
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
