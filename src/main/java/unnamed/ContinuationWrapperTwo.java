/*
 * Continuation for a Sequencer: invokeSuspend records the resumed value, marks label, then calls
 * the sequencer's resumeWith with null and this wrapper.
 */
package unnamed;

public final class ContinuationWrapperTwo extends Continuation2 {
    public int label;
    public Object result;
    public CachedValue cachedResult;
    public final Sequencer owner;

    public ContinuationWrapperTwo(final Sequencer sequencer, final Continuation2 continuation) {
        super(continuation);
        this.owner = sequencer;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // -2147483648 is Integer.MIN_VALUE, so the OR sets only bit 31 and leaves the lower bits
        // of label intact.
        this.label |= -2147483648;
        return this.owner.resumeWith(null, this);
    }
}
