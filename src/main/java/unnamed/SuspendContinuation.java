/*
 * Resume frame for SuspendOwner.run: invokeSuspend stores the result, sets the top bit of label
 * and calls run with this frame. It discards run's return and always reports COROUTINE_SUSPENDED.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation(SuspendOwner store, Continuation2 completion) {
        super(completion);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | 0x80000000;
        this.owner.run(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
