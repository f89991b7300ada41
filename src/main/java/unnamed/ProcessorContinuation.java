/*
 * Continuation frame for CoroutineOwner.process. On resumption it stores the result and sets the
 * label's sign bit to mark a resumption, then calls process again with a null state.
 */
package unnamed;

public final class ProcessorContinuation extends Continuation2 {
   public int label;
   public Object result;
   public LayoutDetacher owner;
   public StateHolder stateHolder;
   public final CoroutineOwner processor;

   public ProcessorContinuation(CoroutineOwner processor, Continuation2 completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.processor.process((ExportState)null, this);
   }
}
