/*
 * Continuation frame for FlowRunner.run. Resuming stores the result, sets the label's sign bit to
 * mark a resumption and re-enters run.
 */
package unnamed;

public final class FlowContinuation extends Continuation2 {
   public FlowSource source;
   public ListState collector;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FlowRunner.run(null, this);
   }

   public FlowContinuation(Continuation completion) {
      super(completion);
   }
}
