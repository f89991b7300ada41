/*
 * A singleton step whose execute ignores its row, cursor, slot and source and only calls ascend on
 * the given table.
 */
package unnamed;

public final class BackwardTransition extends BaseStep {
   public static final BackwardTransition INSTANCE;

   static {
      INSTANCE = new BackwardTransition(0, 0, 3);
   }

   public BackwardTransition(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }

   @Override
   public void execute(Row row, Table table, Cursor2 cursor, Slot slot, ItemSource source) {
      table.ascend();
   }
}
