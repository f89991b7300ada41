package unnamed;

/** The editor's reading of a time typed in seconds (the precise trim's fields), and its speeds and lengths as shown. */
public final class ClipList {
    /** Read (and left unused) by the editor's lambdas before they touch a timeline. */
    public static final java.util.List<ClipInfo> items = java.util.Collections.emptyList();
    /** The same, under the name the editor's info rows read (SettingsScreenLambda kind 6). */
    public static final java.util.List<ClipInfo> defaults = items;

    /** The speeds the editor's Speed tool offers, by the choice's index (TimelineChoice kind 4), within the export's 0.5 to 2.0. */
    public static final java.util.List<Double> xOffsets = java.util.Arrays.asList(0.5, 0.75, 1.0, 1.25, 1.5, 2.0);
    /** The aspect ratios, width over height, that the Framing tool offers (TimelineChoice kind 6); 0 keeps the source's shape. */
    public static final java.util.List<Double> yOffsets = java.util.Arrays.asList(0.0, 16.0 / 9.0, 9.0 / 16.0, 1.0, 4.0 / 5.0);
    /** Their names, in that order. */
    public static final java.util.List<String> framingNames = java.util.Arrays.asList("Original", "16:9", "9:16", "1:1", "4:5");
    /** The filters by code (TimelineChoice kind 7), named by what the export does with them (EditorMedia.buildExportComposition). */
    public static final java.util.List<String> filterNames = java.util.Arrays.asList("None", "Desaturate", "Desaturate + contrast", "Sepia", "BT.709 luma + contrast");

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

    /** A speed as the trim panel says it: 1.5 as "1.5x", 2 as "2x". */
    public static String formatSpeed(double speed) {
        return (speed == Math.rint(speed) ? String.valueOf((long) speed) : String.valueOf(speed)) + "x";
    }

    /** Seconds to one decimal, as the editor shows lengths: 8 as "8.0 s". */
    public static String formatSeconds(double seconds) {
        return String.format(java.util.Locale.US, "%.1f s", seconds);
    }

    /** formatSeconds under the name the editor's info rows call (SettingsScreenLambda kind 6, "Edited length"). */
    public static String formatDuration(double seconds) {
        return formatSeconds(seconds);
    }
}
