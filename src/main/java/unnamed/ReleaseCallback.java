/*
 * Releases one hold on a ReferenceCounter when a completion arrives. Under the counter's lock it
 * decrements the count, closes the counter once closing is set and the count reaches zero, and
 * reads the listener. The listener is then notified outside the lock.
 */
package unnamed;

public final class ReleaseCallback implements CompletionHandler {

   public final ReferenceCounter owner;


   public ReleaseCallback(ReferenceCounter owner) {
      this.owner = owner;
   }

   @Override
   public final void onComplete(Completion completion) {
      ReferenceCounter counter = owner;
      CompletionListener listener;
      synchronized(counter.lock) {
         int remaining = --counter.count;
         // the last release of a counter that was asked to close closes it
         if(counter.closing && remaining == 0) {
            counter.close();
         }

         listener = (CompletionListener)counter.listener;
      }

      if(listener != null) {
         listener.onComplete(completion);
      }
   }
}
