/*
 * Continuation state for SuspendOwner.execute. It keeps the owner, a ListState and suspend flags
 * between suspensions.
 */
package unnamed;

public final class OwnerContinuation extends Continuation2 {

    public final SuspendOwner owner;
    public Object resumeValue;
    public int suspendFlags;
    public ListState tempState;

    public OwnerContinuation(SuspendOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed result and sets the sign bit of suspendFlags, keeping the lower bits.
        // It then re-enters execute with null placeholders and this object as the continuation.
        this.resumeValue = obj;
        suspendFlags |= Integer.MIN_VALUE;
        return owner.execute(null, null, null, null, null, this);
    }
}
