/*
 * Keeps the suspended state of SuspendOps.execute in fields for a session, store, repository and
 * result; on resume invokeSuspend stores the result, marks the label and re-enters execute with
 * null, 0L and itself.
 */
package unnamed;

public final class ResultContinuation2 extends Continuation2 {
    public PointerInputChange session;
    public ListState store;
    public Repository repository;
    public Object result;
    public int resumeLabel;

    public ResultContinuation2(Continuation c) {
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return SuspendOps.execute(null, 0L, this);
    }
}
