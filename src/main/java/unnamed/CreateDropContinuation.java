/*
 * Continuation frame for AppUtils.createDrop that keeps the client, serializer, last result and
 * label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.serialization.KSerializer;

public final class CreateDropContinuation extends SuspendFrame {
   public ApiClient client;
   public KSerializer serializer;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets label's sign bit, then re-enters createDrop with this frame in place of its
      // arguments.
      this.label = this.label | Integer.MIN_VALUE;
      return AppUtils.createDrop(null, null, this);
   }

   public CreateDropContinuation(Continuation caller) {
      super(caller);
   }
}
