package unnamed;

/** The string building of a data class's toString, in parts. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** A builder holding the five parts, in order. */
    public static StringBuilder start(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }

    /** Appends the four parts to sb, in order. */
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
