/*
 * Holds the state of a suspended SuspendOwner.runBlock call. invokeSuspend stores the result, sets
 * the sign bit of labelBits, and calls runBlock again with 0L, null and itself.
 */
package unnamed;

public final class RunBlockContinuation extends BaseContinuation {

   public final SuspendOwner owner;
   public int labelBits;
   public long savedLong;
   public Object savedResult;


   public RunBlockContinuation(SuspendOwner owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.savedResult = result;
      // the sign bit tells runBlock that it is being resumed
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.runBlock(0L, null, this);
   }
}
