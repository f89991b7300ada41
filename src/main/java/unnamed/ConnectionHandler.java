/*
 * Handler that passes its protocol message to HandlerBase and adds nothing else.
 */
package unnamed;

public final class ConnectionHandler extends HandlerBase {
   public ConnectionHandler(ProtoMessage wire) {
      super(wire);
   }
}
