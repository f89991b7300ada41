/*
 * Continuation frame that stores the value it is resumed with and sets the sign bit of state. It
 * then calls delegate.execute again with two null arguments and itself, so the delegate continues
 * from this frame.
 */
package unnamed;

public final class DelegatingContinuation extends Continuation2 {
    public final SuspendDelegate delegate;
    public Receiver receiver;
    public SuspendLambda scope;
    public Object resultValue;
    public int state;

    public DelegatingContinuation(SuspendDelegate suspendDelegate, Continuation2 continuation2) {
        super(continuation2);
        this.delegate = suspendDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.delegate.execute(null, null, this);
    }
}
