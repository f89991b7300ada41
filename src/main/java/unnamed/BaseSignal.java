/*
 * Abstract base whose constructor passes zero to the CloseHelper parent.
 */
package unnamed;

public abstract class BaseSignal extends CloseHelper {
   protected BaseSignal() {
      super(0);
   }
}
