package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The served ContinuationImpl: the continuation of one call of a suspend function, which the first
 * commit writes as a state machine that re-enters the function with it. The served runtime resumes
 * it through resumeWith, which runs invokeSuspend and resumes the completion with the outcome; the
 * copy's state machines name invokeSuspend resume where they override that instead.
 */
public abstract class Continuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Continuation2(Continuation completion) {
        super(completion);
    }

    /** Completes the copy's own coroutine (ra1) through a served continuation of it. */
    Continuation2(ra1 completion) {
        super(ra1Continuation(completion));
    }

    private static Continuation<Object> ra1Continuation(ra1 completion) {
        return completion == null ? null : new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.coroutineContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resume(result instanceof kotlin.Result.Failure ? new m76(((kotlin.Result.Failure) result).exception) : result);
            }
        };
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        throw new IllegalStateException(getClass().getName() + " overrides neither invokeSuspend nor resume");
    }
}
