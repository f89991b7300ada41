/*
 * Thin final wrapper that hands a ProtoMessage straight to ProtoWrapper's constructor.
 */
package unnamed;

public final class BaseTextStyle extends ProtoWrapper {
    public BaseTextStyle(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
