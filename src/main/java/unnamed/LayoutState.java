/*
 * Holds public per-item layout fields plus two static helpers that return the index one step past
 * the last item when going forward, or one step before the first item when going backward.
 */
package unnamed;

public final class LayoutState {
    public int count;
    public int index;
    public Object payload;
    public boolean selected;
    public float weight;

    public static int nextIndex(IndexedLayout indexedLayout, boolean isForward) {
        if (isForward) {
            return ((IndexedItem) ListUtils.last(indexedLayout.items)).index + 1;
        }
        return ((IndexedItem) ListUtils.first(indexedLayout.items)).index - 1;
    }

    public static int nextSpanIndex(SpanLayout spanLayout, boolean isForward) {
        Orientation orientation = Orientation.Vertical;
        if (isForward) {
            SpanItem spanItem = (SpanItem) ListUtils.last(spanLayout.spans);
            // Vertical layouts step by row and every other orientation steps by column; for
            // example, a last span at row 4 gives 5 going forward.
            return (spanLayout.orientation == orientation ? spanItem.rowIndex : spanItem.columnIndex) + 1;
        }
        SpanItem spanItem2 = (SpanItem) ListUtils.first(spanLayout.spans);
        return (spanLayout.orientation == orientation ? spanItem2.rowIndex : spanItem2.columnIndex) - 1;
    }
}
