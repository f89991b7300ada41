/*
 * Pairs a boolean value with an optional error, and on class load may create one shared error-free
 * instance for each boolean value.
 */
package unnamed;

public final class BooleanResult {

    public final Throwable error;
    public final boolean value;

    static {
        // When the flag is set, both shared fields stay null; otherwise each holds a result with a
        // null error.
        if (BooleanFlags.useSharedInstances) {
            falseInstance = null;
            trueInstance = null;
        } else {
            falseInstance = new BooleanResult(null, false);
            trueInstance = new BooleanResult(null, true);
        }
    }

    public BooleanResult(Throwable error, boolean value) {
        this.value = value;
        this.error = error;
    }
    public static BooleanResult falseInstance;
    public static BooleanResult trueInstance;
}
