/*
 * A step that takes the remembered value from the row's first object slot, pushes it to the slot's
 * sink, and then registers it with the slot's tracker. INSTANCE is a shared instance built with
 * fixed arguments.
 */
package unnamed;

public final class SessionStepper extends BaseStep {
    public static final SessionStepper INSTANCE = new SessionStepper(0, 1, 1);

    public SessionStepper(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void execute(Row row, Table table, Cursor2 cursor, Slot slot, ItemSource itemSource) {
        RememberedValue value = (RememberedValue) row.objectAt(0);
        Sink sink = (Sink) slot.sink;
        sink.push(value);
        ValueTracker tracker = (ValueTracker) slot.tracker;
        tracker.track(value);
    }
}
