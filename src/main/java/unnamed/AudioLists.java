package unnamed;

import java.util.Collections;
import java.util.List;

/** The audio pieces' shared empty list, which FadeEnvelope reads. */
public final class AudioLists {
    public static final List DEFAULT = Collections.EMPTY_LIST;

    private AudioLists() {
    }
}
