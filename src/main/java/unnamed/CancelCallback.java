/*
 * Cancellation handle for one runnable posted through an executor's handler; cancel asks that
 * handler to remove the runnable.
 */
package unnamed;

public final class CancelCallback implements Cancellable {
    public final HandlerExecutor owner;
    public final Runnable runnable;

    public CancelCallback(HandlerExecutor owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void cancel() {
        this.owner.handler.removeCallbacks(this.runnable);
    }
}
