/*
 * Adapts a UnaryCallback to several input types, chosen by branch. Each branch casts the argument,
 * converts or checks it, and passes the result to the delegate. Branches 0, 1, 3 and 4 return
 * UnitValue.INSTANCE, while 2, 5 and the default return what the delegate produced.
 */
package unnamed;

public final class TypedTransformer implements UnaryCallback
{
    public final byte branch;
    public final UnaryCallback delegate;

    public TypedTransformer(final UnaryCallback delegate, final byte branch) {
        this.branch = branch;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.branch) {
            case 0: {
                final String s = (String)o;
                s.getClass();
                // The string is cut to at most 100 characters before it is passed on; a null
                // string fails at getClass first.
                this.delegate.invoke(TextOps.take(100, s));
                return UnitValue.INSTANCE;
            }
            case 1: {
                final Boolean value = (Boolean)o;
                value.booleanValue();
                this.delegate.invoke(value);
                return UnitValue.INSTANCE;
            }
            case 2: {
                final UiNode node = (UiNode)o;
                Boolean handled;
                // Only a GestureNode is accepted: its gestureData goes to the delegate, whose
                // result must be a Boolean. Any other node goes to throwIllegalState.
                if (node instanceof GestureNode) {
                    handled = ((Boolean)this.delegate.invoke(((GestureNode)node).gestureData)).booleanValue();
                }
                else {
                    Errors.throwIllegalState("Node is not a GestureNode instance");
                    handled = null;
                }
                return handled;
            }
            case 3: {
                final EventValue event = (EventValue)o;
                event.getClass();
                this.delegate.invoke(event);
                return UnitValue.INSTANCE;
            }
            case 4: {
                final PackedSize size = (PackedSize)o;
                // Both floats are unpacked from one packed value and passed on as a FloatPair.
                final float first = PackedSize.firstOf(size.packedValue);
                final float second = PackedSize.secondOf(size.packedValue);
                this.delegate.invoke(new FloatPair(first, second));
                return UnitValue.INSTANCE;
            }
            case 5: {
                // The id of the entry the delegate returns is added to SnapshotRegistry.openIds
                // under SnapshotRegistry.lock, so concurrent additions do not overwrite each
                // other.
                final SnapshotEntry entry = (SnapshotEntry)this.delegate.invoke((SnapshotSource)o);
                synchronized (SnapshotRegistry.lock) {
                    SnapshotRegistry.openIds = SnapshotRegistry.openIds.with(entry.getId());
                }
                return entry;
            }
            default: {
                // Every other branch value expects a Long. A null Long fails at getClass, and
                // anything else is passed through as is.
                final Long value = (Long)o;
                value.getClass();
                return this.delegate.invoke(value);
            }
        }
    }
}
