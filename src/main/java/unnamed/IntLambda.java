package unnamed;

/**
 * Makes a saved state from a number, chosen by kind. Kind 29 is the Send Sparks panel's amount
 * (SparksSupportPanel), starting at the amount the panel was opened with, or none.
 */
public final class IntLambda implements Thunk {
    public final Integer value;
    public final byte kind;

    public IntLambda(Integer value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 29:
                return StateFactory.mutableStateOf(this.value);
            default:
                throw new IllegalStateException("No state of kind " + kind);
        }
    }
}
