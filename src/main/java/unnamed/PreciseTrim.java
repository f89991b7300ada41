package unnamed;

import android.util.Pair;

/**
 * The editor's precise trim (moved out of ActionRunner2 kind 9): the start and end typed in
 * seconds, checked against the recording's length.
 */
public final class PreciseTrim {
    public static final String INVALID_RANGE = "Enter valid start and end times. The end must be after the start and within the recording.";

    private PreciseTrim() {
    }

    /** The start and end in seconds, clamped to the recording; null when they can't be a trim. */
    public static Pair<Double, Double> rangeOf(String startText, String endText, double duration) {
        Double start = ClipList.parseSeconds(startText);
        Pair<Double, Double> range = null;
        if (start != null) {
            double startSeconds = start;
            Double end = ClipList.parseSeconds(endText);
            if (end != null) {
                double endSeconds = end;
                // A 0.0005 s tolerance accepts rounding just outside the recording,
                // then clamps it; with duration 10.0, an end of 10.0004 becomes 10.0
                // while a start of -0.001 is rejected.
                if (!(startSeconds < -0.0005) && !(endSeconds > 0.0005 + duration)) {
                    double clampedStart = Math.min(Math.max(startSeconds, 0.0), duration);
                    double clampedEnd = Math.min(Math.max(endSeconds, 0.0), duration);
                    // The minimum span is 0.1 s, or the whole duration if shorter; a
                    // 0.05 s recording needs the full 0.05 s.
                    if (!(clampedEnd - clampedStart < Math.min(0.1, Math.max(0.0, duration - 0.0)))) {
                        Double boxedStart = clampedStart;
                        Double boxedEnd = clampedEnd;
                        range = new Pair<>(boxedStart, boxedEnd);
                    }
                }
            }
        }
        return range;
    }
}
