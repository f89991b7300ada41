package unnamed;

/**
 * The failed outcome of a caught call, as kotlin.Result holds it: the throwable in place of a
 * value. The copy's Result.Failure under another name (see m76).
 */
public class Failure extends m76 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
