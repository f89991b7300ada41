/*
 * Mutable holder of a start time, end time and item list.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedItemList {
    public long startTime = 0L;
    public long endTime = 0L;
    public final ArrayList items = new ArrayList<>();
}
