/*
 * Stores a row's value in the cursor's slot array at the end of the group found for the row's key,
 * and only outside an insert. Pair2 values are also added to the slot's holder list and holder
 * set.
 */
package unnamed;

public final class SlotAppender extends BaseStep {
    public static final SlotAppender INSTANCE = new SlotAppender(0, 2, 1);

    @Override
    public final void appendSlot(Row row, Table table, Cursor2 cursor2, Slot slot, ItemSource itemSource) {
        Key key = (Key) row.getField(0);
        Object value = row.getField(1);
        if (value instanceof Pair2) {
            Pair2 pair2 = (Pair2) value;
            ((HolderList) slot.holderList).add(pair2);
            ((HolderSet) slot.holderSet).add(pair2);
        }
        if (cursor2.insertDepth != 0) {
            ErrorReporter.raise("Can only append a slot if not current inserting");
        }
        int i = cursor2.index;
        int i2 = cursor2.end;
        int indexOf = cursor2.indexOf(key);
        int[] iArr = cursor2.layout;
        int computeEnd = cursor2.computeEnd(cursor2.startOf(indexOf + 1), iArr);
        cursor2.index = computeEnd;
        cursor2.end = computeEnd;
        cursor2.adjustCounts(1, indexOf);
        // Index and end are saved, moved to the append point, then restored. A saved position at
        // or past that point shifts by one, so index 7 with an append point of 5 becomes 8.
        if (i >= computeEnd) {
            i++;
            i2++;
        }
        cursor2.slots[computeEnd] = value;
        cursor2.index = i;
        cursor2.end = i2;
    }

    public SlotAppender(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
