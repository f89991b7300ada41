package unnamed;

import java.util.List;

/**
 * Steps of a data class's hashCode, (acc + field hash) * multiplier, and the start of its
 * toString.
 */
public final class HashMix {
    private HashMix() {
    }

    public static int mix(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return mix(value, acc, multiplier);
    }

    public static int mixList(int acc, int multiplier, List value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int mixString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static StringBuilder joinFields(String start, int first, String middle, int second, String end) {
        StringBuilder sb = new StringBuilder(start);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(end);
        return sb;
    }

    /** A string template of two parts, under the name the settings' email row (SupportRowsContent) calls. */
    public static String join(String first, String second) {
        return concat(first, second);
    }

    /** A string template of two parts. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** A string template of a number and a suffix. */
    public static String withSuffix(int number, String suffix) {
        return number + suffix;
    }

    /** A string template of a number and a suffix. */
    public static String format(int number, String suffix) {
        return number + suffix;
    }

    /** A string template of a number and a suffix. */
    public static String formatCount(int number, String suffix) {
        return number + suffix;
    }

    /** joinFields under the name that VideoPlan's toString calls. */
    public static StringBuilder builderOf(String start, int first, String middle, int second, String end) {
        return joinFields(start, first, middle, second, end);
    }

    /** A data class's toString begun: start, first, middle, second and end, in that order. */
    public static StringBuilder startBuilder(String start, String first, String middle, String second, String end) {
        return new StringBuilder(start).append(first).append(middle).append(second).append(end);
    }

    /** Appends first, middle, second and end to builder, in that order. */
    public static void appendParts(StringBuilder builder, String first, String middle, String second, String end) {
        builder.append(first).append(middle).append(second).append(end);
    }

    // The copy's Updater.set and Spacer under this name (handed on to the served Compose UI in
    // ComposeUiNames.java).

    /** The served Updater.set: sets value on the node being emitted when it is new or changed. */
    public static void set(kotlin.jvm.functions.Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Updater.set of the composite key hash (the hash, the composer, the setter, the composer). */
    public static void set(int keyHash, Composer composer, kotlin.jvm.functions.Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }

    /** The step after the key hash, with nothing left to do (as dz3.q). */
    public static void commit(Composer composer) {
        dz3.q(composer);
    }

    /** The served Spacer: the composer, then the modifier. */
    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    /** mix under the copy's scrambled name. */
    public static int b(int value, int acc, int multiplier) {
        return mix(value, acc, multiplier);
    }
}
