/*
 * Continuation for a suspending call. invokeSuspend stores the value it is resumed with, marks the
 * label, and then re-enters SurfaceIncrementer.increment, passing null for the first three
 * arguments and itself as the last.
 */
package unnamed;

public final class SuspendingTask extends Continuation2
{
    public qn state;
    public AppContainer container;
    public Object result;
    public int label;
    
    public SuspendingTask(final ra1 continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return SurfaceIncrementer.increment(null, null, null, this);
    }
}
