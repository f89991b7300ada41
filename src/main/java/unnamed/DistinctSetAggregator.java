/*
 * Stores the slot's set, wrapped in a new Entries, in the slot's Index under the row's first
 * column cast to Key. It creates that Index on first use, then emits the Entries paired with -1 to
 * the slot's sink.
 */
package unnamed;

import java.util.Set;

public final class DistinctSetAggregator extends Aggregator {
    public static final DistinctSetAggregator INSTANCE = new DistinctSetAggregator(0, 1, 1);

    @Override
    public final void process(Row row, Table table, Cursor2 cursor, Slot slot, ItemSource itemSource) {
        Key key = (Key) row.get(0);
        Set set = (Set) slot.values;
        // A slot with no set is skipped: nothing is indexed or emitted.
        if (set == null) {
            return;
        }
        Entries entries = new Entries(set);
        Index index = (Index) slot.index;
        if (index == null) {
            long[] longs = Defaults.LONGS;
            index = new Index();
            slot.index = index;
        }
        index.put(key, entries);
        ((Sink) slot.sink).emit(new Pair2(entries, -1));
    }

    public DistinctSetAggregator(int first, int second, int third) {
        super(first, second, third);
    }
}
