package unnamed;

/**
 * The failed outcome of a caught call, as kotlin.Result holds it: the throwable in place of a
 * value.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
