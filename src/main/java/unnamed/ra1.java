package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The copy's Continuation (ra1): resumed with a call's outcome, a value or an m76 failure, in its
 * coroutine context. of() hands a served continuation in; dc7 hands one out to served suspend calls.
 */
public interface ra1 {
    CoroutineContext coroutineContext();

    void resume(Object outcome);

    /** The served continuation under the copy's type: an m76 outcome resumes it with its exception. */
    static ra1 of(Continuation<Object> served) {
        return new ra1() {
            @Override
            public CoroutineContext coroutineContext() {
                return served.getContext();
            }

            @Override
            public void resume(Object outcome) {
                served.resumeWith(outcome instanceof m76 ? ResultKt.createFailure(((m76) outcome).exception) : outcome);
            }
        };
    }
}
