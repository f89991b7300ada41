/*
 * Resume frame for ResultOwner.run. invokeSuspend stores the resumed value in value rather than
 * result, sets the top bit of flags, and re-enters run with null arguments and this frame.
 */
package unnamed;

public final class CallbackContinuation extends Continuation2 {
    public Object result;
    public IntRect source;
    public int label;
    public int count;
    public Object value;
    public int flags;
    public final ResultOwner owner;

    public CallbackContinuation(ResultOwner result, Continuation2 continuation) {
        super(continuation);
        this.owner = result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags = this.flags | 0x80000000;
        return this.owner.run(null, null, this);
    }
}
