package unnamed;

public final class NavigationHelper {
    private NavigationHelper() {
    }

    /**
     * Appends value and end to sb and returns the text, the end of a data class's toString.
     */
    public static String wrap(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
