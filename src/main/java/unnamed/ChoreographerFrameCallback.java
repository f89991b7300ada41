/*
 * Runs an action on each frame the Choreographer reports. It then resumes a waiting target with
 * the outcome: the action's return value, or a Failure wrapping whatever the action threw.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {
    public final OnStartTarget callback;
    public final Action frameFunction;

    public ChoreographerFrameCallback(OnStartTarget onStartTarget, FrameAwaiter frameAwaiter, Action function1) {
        this.callback = onStartTarget;
        this.frameFunction = function1;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object frameFunction;
        Action function1 = this.frameFunction;
        try {
            // frameTimeNanos is boxed to a Long before it is passed to applyTo.
            frameFunction = function1.applyTo(frameTimeNanos);
        } catch (Throwable th) {
            frameFunction = new Failure(th);
        }
        // The target is resumed in both cases, so a throwing action reaches the waiter as a
        // Failure instead of escaping doFrame.
        this.callback.resume(frameFunction);
    }
}
