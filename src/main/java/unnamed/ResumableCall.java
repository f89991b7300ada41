/*
 * Continuation for a suspended AppUtils.uploadCodes call. invokeSuspend stores the result, sets
 * label's sign bit to mark a resumption, and re-enters uploadCodes with itself.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ResumableCall extends Continuation2 {
    public ApiClient delegate;
    public KSerializer serializer;
    public int label;
    public Object result;

    public ResumableCall(ra1 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.uploadCodes(null, null, null, false, this);
    }
}
