package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The copy's SuspendLambda (dc7): a coroutine written as a state machine. o starts it (create, then
 * the first step), q is create (the completion first), s is one step, given what the last
 * suspension resumed with; a step that does not suspend again resumes the completion with its
 * outcome. served() is the continuation that the served suspend calls it makes resume it through.
 */
public abstract class dc7 implements ra1 {
    public final ra1 completion;

    protected dc7(int arity, ra1 completion) {
        this.completion = completion;
    }

    public abstract ra1 q(ra1 completion, Object value);

    public abstract Object s(Object result);

    @Override
    public CoroutineContext coroutineContext() {
        return completion.coroutineContext();
    }

    @Override
    public void resume(Object result) {
        Object outcome;
        try {
            outcome = s(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = new m76(e);
        }
        if (completion != null) {
            completion.resume(outcome);
        }
    }

    /** A served continuation in this coroutine's context that resumes it. */
    public final Continuation<Object> served() {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return coroutineContext();
            }

            @Override
            public void resumeWith(Object result) {
                resume(result);
            }
        };
    }
}
