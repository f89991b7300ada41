/*
 * Continuation for a SuspendHost: on resume it stores the value in result, sets the top bit of
 * label, and calls owner.resumeWith with null and itself.
 */
package unnamed;

public final class ContinuationWrapperThree extends Continuation2 {
    public int label;
    public Object result;
    public final SuspendHost owner;

    public ContinuationWrapperThree(final SuspendHost owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= -2147483648;
        return this.owner.resumeWith(null, this);
    }
}
