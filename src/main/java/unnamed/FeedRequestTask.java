/*
 * Processing step that moves the cursor to the position of the row's first item; DEFAULT is a
 * shared instance.
 */
package unnamed;

public final class FeedRequestTask extends BaseStep {
    public static final FeedRequestTask DEFAULT = new FeedRequestTask(0, 1, 1);

    @Override
    public final void process(Row row, Table mediaTable, Cursor2 cursor, Slot slot, ItemSource itemSource) {
        // Element 0 of the row must be a RowItem, otherwise the cast throws.
        RowItem item = (RowItem) row.get(0);
        cursor.seek(cursor.positionOf(item));
    }

    public FeedRequestTask(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
