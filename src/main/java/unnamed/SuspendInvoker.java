/*
 * Continuation that stores the value it resumes with and then re-enters the owner's execute,
 * passing itself.
 */
package unnamed;

public final class SuspendInvoker extends Continuation2 {
    public final PendingOperation owner;
    public Object result;
    public int state;

    public SuspendInvoker(PendingOperation operation, Continuation2 completion) {
        super(completion);
        this.owner = operation;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, leaving the lower 31 bits of state as they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
