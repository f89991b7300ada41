package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializedContinuation extends ta1 {
    public int label;
    public KSerializer serializer;
    public Object result;
    public ApiClient store;

    public SerializedContinuation(ra1 continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object result) {
        // Stores the result, flags the continuation as resumed and re-enters the suspend call.
        this.result = result;
        // OR sets only the sign bit and keeps the lower bits intact, so the stored resume point
        // survives alongside the resumed flag.
        this.label |= Integer.MIN_VALUE;
        return ApiRoutes.joinGiveaway(null, null, null, 0, this);
    }
}
