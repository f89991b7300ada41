/*
 * Continuation state for Resumable.resume. It keeps the owner and suspend flags.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {

    public final Resumable owner;
    public Object resumeValue;
    public int suspendFlags;

    public ResumeContinuation(Resumable owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed result and sets the sign bit of suspendFlags. It then re-enters resume
        // with 0 and this object.
        this.resumeValue = obj;
        suspendFlags |= Integer.MIN_VALUE;
        return owner.resume(0, this);
    }
}
