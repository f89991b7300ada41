/*
 * Holds a list of items under one time. compareTo orders entries by that time, ascending, and the
 * unset default sits near the long minimum.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedEntry implements Comparable {
    public long timeUs = -9223372036854775807L;
    public final ArrayList items = new ArrayList();

    @Override
    public final int compareTo(Object obj) {
        return Long.compare(this.timeUs, ((TimedEntry) obj).timeUs);
    }
}
