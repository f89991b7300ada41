/*
 * Continuation that, on resume, stores the result in input, sets the top bit of state, and
 * re-enters SuspendFunctions.invoke passing itself.
 */
package unnamed;

public final class SuspendWrapper extends Continuation2 {
   public int state;
   public Object input;

   public SuspendWrapper(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      this.state |= 1 << 31;
      return SuspendFunctions.invoke(null, null, null, null, this);
   }
}
