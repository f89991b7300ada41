package unnamed;

public final class SuspendResultWrapper extends Continuation2 {
    public int label;
    public Object result;
    public final SuspendOwner owner;
    public boolean hasResumed;

    public SuspendResultWrapper(final SuspendOwner owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= -2147483648;
        return this.owner.resumeWith(false, this);
    }
}
