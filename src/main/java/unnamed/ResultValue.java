package unnamed;

/**
 * The copy's ResultValue: the served kotlin Result of a step's outcome, whose failure the copy's
 * coroutines hold as m76. Only exceptionOrNull is called (SparksAccountLoad).
 */
public final class ResultValue {
    private ResultValue() {
    }

    /** The failure's exception, or null when the outcome is a value (an m76's is n76.a's). */
    public static Throwable exceptionOrNull(Object outcome) {
        if (outcome instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) outcome).exception;
        }
        return n76.a(outcome);
    }
}
