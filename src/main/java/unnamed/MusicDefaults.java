package unnamed;

import java.util.Collections;
import java.util.List;

/** The music panel's defaults (ClipSourcesContent reads ITEMS once and uses none of them). */
public final class MusicDefaults {
    private MusicDefaults() {
    }

    public static final List ITEMS = Collections.emptyList();
}
