/*
 * Shared job that is always active. It reports active, never cancelled and never failed, and it
 * ignores cancel and start. It returns NoOpHandle for child attachment and completion handlers
 * without keeping the handler, so this class never invokes those handlers. Asking for children,
 * joining or requesting the cancellation cause throws.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends JobBase implements ClientSession {
   public static final NonCancellableJob INSTANCE = new NonCancellableJob(SparkOverlay.VARIANT_9);

   @Override
   public final PathBuilder getChildren() {
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }

   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final boolean isCompletedExceptionally() {
      return false;
   }

   /**
    * start reports false on every call, as the job is active from creation.
    */
   @Override
   public final boolean start() {
      return false;
   }

   @Override
   public final void cancel(CancellationException cause) {
   }

   @Override
   public final ChildHandle attachChild(SurfaceFuture child) {
      return NoOpHandle.INSTANCE;
   }

   @Override
   public final Object join(Continuation continuation) {
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public final CancellationException getCancellationException() {
      throw new IllegalStateException("This job is always active");
   }

   @Override
   public final String toString() {
      return "NonCancellable";
   }

   @Override
   public final DisposableHandle invokeOnCompletion(Action handler) {
      return NoOpHandle.INSTANCE;
   }

   @Override
   public final DisposableHandle invokeOnCompletion(boolean first, boolean second, Action handler) {
      return NoOpHandle.INSTANCE;
   }

   public NonCancellableJob(JobParent parent) {
      super(parent);
   }
}
