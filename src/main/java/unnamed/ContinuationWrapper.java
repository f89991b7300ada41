/*
 * Continuation for EventRouter.invoke. On resume it stores the result, sets the sign bit of
 * resultBits, and calls invoke again with a null argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends Continuation2 {
    public final EventRouter delegate;
    public Object inputValue;
    public Object pendingResult;
    public int resultBits;

    public ContinuationWrapper(EventRouter eventRouter, Continuation continuation) {
        super(continuation);
        this.delegate = eventRouter;
    }

    @Override
    public final Object resume(Object object) {
        this.pendingResult = object;
        this.resultBits |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
