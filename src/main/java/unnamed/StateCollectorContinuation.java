/*
 * Continuation state for AppUiUtil.fetchSparkBalance. It keeps two MutableState references and
 * suspend flags between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateCollectorContinuation extends Continuation2 {

    public MutableState firstState;
    public MutableState secondState;
    public Object resumeValue;
    public int suspendFlags;

    public StateCollectorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed result and sets the sign bit of suspendFlags, keeping the lower bits.
        // It then re-enters fetchSparkBalance with null placeholders and this object as the
        // continuation.
        this.resumeValue = obj;
        suspendFlags |= Integer.MIN_VALUE;
        return AppUiUtil.fetchSparkBalance(null, this, null, null);
    }
}
