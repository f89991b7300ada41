/*
 * Subclass of ListenerBase that only forwards a ProtoMessage to its superclass constructor.
 */
package unnamed;

public final class ListenerAdapter extends ListenerBase {
    public ListenerAdapter(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
