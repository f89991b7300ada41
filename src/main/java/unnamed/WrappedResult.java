/*
 * Thin ProtoBase subclass that only forwards a ProtoMessage to its parent constructor.
 */
package unnamed;

public final class WrappedResult extends ProtoBase {
    public WrappedResult(ProtoMessage message) {
        super(message);
    }
}
