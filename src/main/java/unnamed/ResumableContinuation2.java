/*
 * Continuation for FloatOperation.perform. On resume it stores the result, sets the sign bit of
 * resultFlags and calls perform again with 0.0F and itself.
 */
package unnamed;

public final class ResumableContinuation2 extends Continuation2 {
   public Object result;
   public int resultFlags;
   public final FloatOperation owner;

   public ResumableContinuation2(FloatOperation owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.owner.perform(0.0F, this);
   }
}
