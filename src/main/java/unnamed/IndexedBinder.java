/*
 * Captures a snapshot, an index and a value. accept casts its target to TargetBinder and binds all
 * three to it, so a target of another type throws ClassCastException.
 */
package unnamed;

public final class IndexedBinder implements ActionConsumer
{
    public final OverlaySnapshot this$0;
    public final int val$index;
    public final int val$value;

    public IndexedBinder(OverlaySnapshot snapshot, int index, int value)
    {
        this$0 = snapshot;
        val$index = index;
        val$value = value;
    }

    @Override
    public final void accept(Object target)
    {
        int value = val$value;
        TargetBinder binder = (TargetBinder)target;
        binder.bind(this$0, val$index, value);
    }
}
