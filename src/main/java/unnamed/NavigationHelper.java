package unnamed;

public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** Opens the route made of prefix and id, such as "user/" and a user's id. */
    public static void navigateToPath(String prefix, String id, ComposeModifier navigator) {
        ComposeModifier.navigateTo(navigator, prefix + id);
    }

    /**
     * Appends value and end to sb and returns the text, the end of a data class's toString.
     */
    public static String wrap(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** wrap, with an int value. */
    public static String finish(StringBuilder sb, int value, String end) {
        return wrap(sb, String.valueOf(value), end);
    }

    /**
     * One step of a data class's hashCode: adds the hash of the colour value to hash and
     * multiplies by factor.
     */
    public static int mix(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Appends value and tail to sb and returns its text (a data class's toString ending). */
    public static String appendTail(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
