package unnamed;

/**
 * A finished body's outcome as the first commit's coroutines hand it back (kotlin's Result, boxed):
 * the value, or a Failure holding what was thrown (the editor's export composition,
 * ExportCompositionTask).
 */
public final class ResultKt {
    public final Object value;

    public ResultKt(Object value) {
        this.value = value;
    }

    /** The value, or the failure's throwable thrown again. */
    public Object getOrThrow() {
        CoroutineUtils.throwOnFailure(value);
        return value;
    }
}
