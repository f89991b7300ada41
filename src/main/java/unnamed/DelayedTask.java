/*
 * Adapts a Callable into a one-shot scheduled future that fires at a fixed wall-clock time. Its
 * result and cancellation live in a CompleterFuture built at construction from the handler and the
 * callable. run completes that work through whatever CompleterCallback has been placed in
 * pendingResult.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedTask implements RunnableScheduledFuture {
    public final Callable task;
    public final CompleterFuture future;
    /**
     * Starts empty. run takes the callback out with getAndSet, so the task body executes at most
     * once per stored callback, even if run is called repeatedly or concurrently.
     */
    public final AtomicReference pendingResult = new AtomicReference(null);
    public final long triggerTimeMillis;

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(timeout, unit);
    }

    public DelayedTask(Handler handler, long triggerTimeMillis, Callable callable) {
        this.triggerTimeMillis = triggerTimeMillis;
        this.task = callable;
        this.future = BufferUtils.toFuture(new ClipCallbacks((byte) 28, this, handler, callable, false));
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        return this.future.cancel(mayInterrupt);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        // Orders tasks by remaining delay in milliseconds, so the earliest trigger time sorts
        // first.
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), delayed.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public final Object get() {
        return this.future.delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // Gives the time from now until triggerTimeMillis, which turns negative once that time has
        // passed. convert truncates, so 1500 ms left reads as 1 in seconds.
        return unit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        CompleterCallback completerCallback = (CompleterCallback) this.pendingResult.getAndSet(null);
        if (completerCallback != null) {
            try {
                // An exception from the task goes to setException instead of escaping run, so it
                // is reported through the same callback as a normal result.
                completerCallback.set(this.task.call());
            } catch (Exception e) {
                completerCallback.setException(e);
            }
        }
    }
}
