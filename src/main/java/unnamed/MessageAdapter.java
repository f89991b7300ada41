/*
 * Wraps a ProtoMessage by handing it to the zx2 constructor.
 */
package unnamed;

public final class MessageAdapter extends zx2 {
  public MessageAdapter(ProtoMessage message) {
    super(message);
  }
}
