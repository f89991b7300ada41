/*
 * An Aggregator whose render only runs Require.checkAll on the cursor and table and then releases
 * the cursor. DEFAULT is one shared instance.
 */
package unnamed;

public final class NoOpRenderer extends Aggregator {

    @Override
    public final void render(Row row, Table table, Cursor2 cursor, Slot slot, ItemSource source) {
        Require.checkAll(cursor, table, 0);
        cursor.release();
    }

    public static final NoOpRenderer DEFAULT = new NoOpRenderer(0, 0, 3);

    public NoOpRenderer(int size, int cap, int elements) {
        super(size, cap, elements);
    }
}
