/*
 * Continuation that stores a resumed result and re-enters AppUtils.submitCodes with itself; owner,
 * serializer, value and label hold the suspended call's state.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.coroutines.Continuation;

public final class SerializerContinuation extends AbstractStreamArgs {
    public ApiClient owner;
    public KSerializer serializer;
    public Object value;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // marks the call as resumed for the suspending state machine
        this.label |= 0x80000000;

        // Only the continuation is passed; the three other arguments are null on resumption.
        return AppUtils.submitCodes(null, null, null, this);
    }

    public SerializerContinuation(Continuation continuation) {
        super(continuation);
    }
}
