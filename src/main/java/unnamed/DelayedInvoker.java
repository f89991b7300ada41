/*
 * Captures a target and two flags so that a later run passes them, in construction order, to the
 * target's handler.
 */
package unnamed;

/** Passes two flags to the target's handler when run. */
public final class DelayedInvoker implements Runnable
{
    public final InvokerTarget target;
    public final boolean first;
    public final boolean second;

    public DelayedInvoker(InvokerTarget target, boolean first, boolean second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        boolean second = this.second;
        this.target.handler.handle(this.first, second);
    }
}
