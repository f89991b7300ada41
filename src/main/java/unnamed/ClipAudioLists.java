package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The list that the editor's audio tab reads before its volume row (ClipAudioContent kind 0) and
 * does not use; no file says what it lists, so it lists nothing.
 */
public final class ClipAudioLists {
    public static final List entries = Collections.emptyList();

    private ClipAudioLists() {
    }
}
