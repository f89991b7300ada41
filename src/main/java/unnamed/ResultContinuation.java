/*
 * Resume frame for TextStyleHolder.fetch. invokeSuspend saves the result, sets the top bit of
 * label and calls fetch again. A suspended marker is returned as is, and any other return is
 * wrapped in a new ResultKt.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
    public TextStyleHolder request;
    public ApiResponse response;
    public Object result;
    public int label;
    public final TextStyleHolder owner;

    public ResultContinuation(TextStyleHolder client, Continuation2 continuation) {
        super(continuation);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | 0x80000000;
        Object fetched = this.owner.fetch(null, null, this);
        // The marker is compared by identity and returned unwrapped, so the caller can still
        // recognise the suspension.
        if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetched;
        }
        return new ResultKt(fetched);
    }
}
