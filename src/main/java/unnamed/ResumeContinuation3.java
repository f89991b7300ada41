/*
 * Continuation that stores the resumed result, sets the sign bit of label and re-enters
 * ApiRoutes.suspendRender with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation3 extends Continuation2 {
   public Object result;
   public int label;

   public ResumeContinuation3(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ApiRoutes.suspendRender(null, null, this);
   }
}
