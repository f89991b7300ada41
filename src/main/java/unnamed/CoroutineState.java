/*
 * Holds the spilled locals and resume label for a suspended collect call on ObservableState. On
 * resume it stores the result, sets the label's sign bit and calls collect again with itself as
 * the continuation.
 */
package unnamed;

public final class CoroutineState extends Continuation2 {
   public ValueCollector collector;
   public StateEntry entry;
   public StateHandle handle;
   public Object spill0;
   public Object spill1;
   public Object result;
   public int label;
   public final ObservableState state;

   public CoroutineState(ObservableState state, Continuation completion) {
      super(completion);
      this.state = state;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit flags a resumed call
      this.label |= Integer.MIN_VALUE;
      this.state.collect(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
