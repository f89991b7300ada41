/*
 * Continuation frame that stores its resume value and sets the sign bit of label. It then calls
 * CoroutineHelpers.run again with null, 0L and itself.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation2 {
    public CompletionHandle completion;
    public SuspendOwner owner;
    public Object result;
    public int label;

    public ResumeContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelpers.run(null, 0L, this);
    }
}
