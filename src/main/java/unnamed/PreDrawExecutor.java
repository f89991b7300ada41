/*
 * An Executor that runs a task inside the decor view's draw pass: execute stores the task and asks
 * for a redraw when the draw listener is already attached, or posts an OnAnimationTask otherwise.
 * onDraw runs and clears the stored task, and detaches once the owner's DrawState reports drawn;
 * with no task pending it detaches only after the deadline. Detaching is posted, and run removes
 * the listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

// Runs a queued task on the next draw of the owner's window; detaches once the draw state reports done or after the deadline
public final class PreDrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {

    public final WindowOwner owner;
    public boolean scheduled;
    public final long deadline;  // 10 seconds timeout (10000ms)
    public Runnable pendingTask;

    public PreDrawExecutor(WindowOwner owner) {
        this.owner = owner;
        deadline = SystemClock.uptimeMillis() + 10000;
    }

    public final void attach(View view) {
        if (!scheduled) {
            scheduled = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable task) {
        task.getClass();
        // Only one task is held; a second execute before the next draw replaces the first.
        pendingTask = task;
        View decorView = owner.getWindow().getDecorView();
        decorView.getClass();
        if (scheduled) {
            // Off the main thread the redraw must be requested with postInvalidate; on it,
            // invalidate is called directly.
            if (!ApiRoutes.equalsNullSafe(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.postInvalidate();
            } else {
                decorView.invalidate();
            }
        } else {
            decorView.postOnAnimation(new OnAnimationTask(this, (byte) 15));
        }
    }

    @Override
    public final void onDraw() {
        if (pendingTask != null) {
            pendingTask.run();
            pendingTask = null;
            DrawState state = (DrawState) owner.stateHolder.getValue();
            boolean drawn;
            synchronized (state.lock) {
                drawn = state.drawn;
            }
            if (!drawn) {
                return;
            }
            scheduled = false;
            View decorView = owner.getWindow().getDecorView();
            // Posted because a draw listener cannot be removed from within its own onDraw call.
            decorView.post(this);
        } else {
            // With no task pending, the listener stays until 10000 ms after construction have
            // passed.
            if (SystemClock.uptimeMillis() <= deadline) {
                return;
            }
            scheduled = false;
            View decorView = owner.getWindow().getDecorView();
            decorView.post(this);
        }
    }

    @Override
    public final void run() {
        ViewTreeObserver observer = owner.getWindow().getDecorView().getViewTreeObserver();
        observer.removeOnDrawListener(this);
    }
}
