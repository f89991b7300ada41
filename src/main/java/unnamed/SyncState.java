/*
 * Exposes a single lock object for callers to synchronize on.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SyncState {
    public final Object lock = new Object();

    public SyncState() {
        new LinkedHashMap<>();
        new LinkedHashSet<>();
    }
}
