/*
 * Continuation for the owner's suspending routine: it stores the resumed value, sets the sign bit
 * of label and calls the owner's resume with itself.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation2 {
   public Object savedState;
   public Object value;
   public int label;
   public final AnimationState owner;

   public StateMachineContinuation(AnimationState owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
