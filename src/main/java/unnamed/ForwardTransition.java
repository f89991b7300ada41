/*
 * Singleton step whose execute enqueues a ChoiceRequest built from the slot and cursor onto the
 * cursor's queue, ignoring row, table and source.
 */
package unnamed;

public final class ForwardTransition extends BaseStep {
   public static final ForwardTransition INSTANCE;

   static {
      INSTANCE = new ForwardTransition(0, 0, 3);
   }

   public ForwardTransition(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }

   @Override
   public void execute(Row row, Table table, Cursor2 cursor, Slot slot, ItemSource source) {
      cursor.enqueue(cursor.queue, new ChoiceRequest(slot, cursor, (byte)18));
   }
}
