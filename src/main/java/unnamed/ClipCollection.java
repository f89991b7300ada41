package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** A profile's loaded clips, as the clips feed opens on them (ClipCache.clips). */
public final class ClipCollection extends ArrayList<ClipItem> {
    public ClipCollection(Collection<ClipItem> clips) {
        super(clips);
    }
}
