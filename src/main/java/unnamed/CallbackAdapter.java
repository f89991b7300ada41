/*
 * Subclass of CallbackBase that only forwards a SuspendFunction2 to its superclass constructor.
 */
package unnamed;

public final class CallbackAdapter extends CallbackBase {
    public CallbackAdapter(SuspendFunction2 suspendFunction2) {
        super(suspendFunction2);
    }
}
