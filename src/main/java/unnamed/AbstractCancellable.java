/*
 * Future base that counts as cancelled exactly when its state is a PlainLong.
 */
package unnamed;

public abstract class AbstractCancellable extends BaseFuture implements Handle {
   @Override
   public final boolean isCancelled() {
      return this.state instanceof PlainLong;
   }
}
