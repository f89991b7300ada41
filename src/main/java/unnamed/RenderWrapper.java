/*
 * Attaches a row's layout node, taken from index 0, to a table. The table is first wrapped in a
 * TableWrapper when the row's WidthSpec at index 1 is positive, and a ContentHolder is passed only
 * when a source is given.
 */
package unnamed;

public final class RenderWrapper extends BaseStep {
   public static final RenderWrapper DEFAULT = new RenderWrapper(0, 2, 1);

   public RenderWrapper(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void render(Row row, Table table, Cursor2 cursor, Slot slot, ItemSource source) {
      WidthSpec width = (WidthSpec)row.get(1);
      int span;
      // A missing WidthSpec means span 0, so the table passes through unwrapped; a value of 3
      // wraps it with span 3.
      if (width != null) {
         span = width.value;
      } else {
         span = 0;
      }

      LayoutNode node = (LayoutNode)row.get(0);
      // A positive span wraps the table so it covers that many units.
      if (span > 0) {
         TableWrapper wrapper = new TableWrapper(0);
         wrapper.table = table;
         wrapper.span = span;
         table = wrapper;
      }

      Table target = table;
      ContentHolder holder = null;
      if (source != null) {
         holder = new ContentHolder(source, cursor, (byte)13);
      }

      node.attach(target, cursor, slot, holder);
   }
}
