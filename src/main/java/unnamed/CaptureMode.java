package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What a capture does: records the screen to a file, or streams it live to the chosen
 * destinations. The capture screen offers the modes in this order (entries); label is the word the
 * app uses for each mode (the running capture's status line and the recording file names say
 * "Recording" and "Live").
 */
public enum CaptureMode {
    RECORD("Recording"),
    LIVE("Live");

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final String label;

    CaptureMode(String label) {
        this.label = label;
    }
}
