/*
 * A step that, when the row's first value is found in the slot's lookup, pushes the slot's current
 * sink onto the slot's stack and makes the matched entries' sink current; with no lookup or no
 * match it changes nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryAppender extends BaseStep {
    public static final EntryAppender INSTANCE = new EntryAppender(0, 1, 1);

    @Override
    public final void apply(Row row, Table collection, Cursor2 list, Slot slot, Context2 context) {
        final Key entryKey = (Key) row.valueAt(0);
        final EntryLookup lookup = (EntryLookup) slot.lookup;
        final Entries entries;

        if (lookup != null) {
            entries = (Entries) lookup.find(entryKey);
        } else {
            entries = null;
        }

        if (entries != null) {
            ArrayList<Sink> queue = (ArrayList<Sink>) slot.stack;

            // The stack is created on the first push and kept on the slot after that.
            if (queue == null) {
                queue = new ArrayList<Sink>();
                slot.stack = queue;
            }

            // Remember the current sink before switching to the entry's one.
            queue.add((Sink) slot.current);
            slot.current = entries.sink;
        }
    }

    /**
     * The three ints are passed unchanged to BaseStep.
     */
    public EntryAppender(int first, int second, int third) {
        super(first, second, third);
    }
}
