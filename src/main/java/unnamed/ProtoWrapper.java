/*
 * A MessageBuilder over a given ProtoMessage, adding no behaviour of its own.
 */
package unnamed;

public final class ProtoWrapper extends MessageBuilder {
    public ProtoWrapper(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
