/*
 * Continuation frame for AppUtils.submitDrop. Resumption stores the result, sets the label's sign
 * bit and re-enters submitDrop with null arguments.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.coroutines.Continuation;

public final class TaskContinuation extends Continuation2 {
   public ApiClient task;
   public KSerializer serializer;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppUtils.submitDrop(null, null, null, this);
   }

   public TaskContinuation(Continuation completion) {
      super(completion);
   }
}
