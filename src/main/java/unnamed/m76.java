package unnamed;

/**
 * The served Result.Failure under the copy's scrambled name (m76): a call's outcome that is its
 * exception. Its other names (Failure, ResultFailure, FailureResult, CaughtFailure) extend it.
 */
public class m76 {
    public final Throwable exception;

    public m76(Throwable exception) {
        this.exception = exception;
    }
}
