package unnamed;

/**
 * Makes a saved state from a text, chosen by kind. Kind 3 is the Send Sparks panel's message
 * (SparksSupportPanel), starting at the message the panel was opened with.
 */
public final class StringLambda implements Thunk {
    public final String value;
    public final byte kind;

    public StringLambda(String value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return StateFactory.mutableStateOf(this.value);
            default:
                throw new IllegalStateException("No state of kind " + kind);
        }
    }
}
