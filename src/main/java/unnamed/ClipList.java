package unnamed;

/** The editor's reading of a time typed in seconds (the precise trim's fields). */
public final class ClipList {
    /** Read (and left unused) by the editor's lambdas before they touch a timeline. */
    public static final java.util.List<ClipInfo> items = java.util.Collections.emptyList();

    private ClipList() {
    }

    /** "12.5" or "1:02.5" as seconds; null for anything else, negatives included as typed. */
    public static Double parseSeconds(String text) {
        String trimmed = text == null ? "" : text.trim().replace(',', '.');
        if (trimmed.isEmpty()) {
            return null;
        }
        try {
            int colon = trimmed.lastIndexOf(':');
            if (colon < 0) {
                double seconds = Double.parseDouble(trimmed);
                return Double.isFinite(seconds) ? seconds : null;
            }
            double minutes = Integer.parseInt(trimmed.substring(0, colon));
            double seconds = Double.parseDouble(trimmed.substring(colon + 1));
            return seconds < 0 || seconds >= 60 ? null : minutes * 60 + seconds;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
