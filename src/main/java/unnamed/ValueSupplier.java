/*
 * Chooses by kind what to supply from a StreamController2. Kind 0 gives a field view of
 * retryTimer, 1 a field view of frameQueue, and 2 a collection view of reconnectHandler.
 */
package unnamed;

public final class ValueSupplier implements Thunk {
   public final StreamController2 source;
   public final byte kind;

   public ValueSupplier(StreamController2 source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      StreamController2 source = this.source;
      Object result;
      switch(kind) {
      case 0:
         result = new FieldView(source.retryTimer);
         break;
      case 1:
         result = new FieldView(source.frameQueue);
         break;
      case 2:
         result = new CollectionView(source.reconnectHandler);
         break;
      default:
         // Any other kind calls stopInternal(true) only when a stop is scheduled, and returns Unit
         // either way.
         if(source.stopScheduled) {
            source.stopInternal(true);
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
