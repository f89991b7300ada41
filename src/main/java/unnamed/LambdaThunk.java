package unnamed;

import java.time.LocalDate;

/**
 * The app's no-argument lambdas that capture nothing, one class chosen by kind. Kind 11 is
 * ViewerIdStore's day clock: today's date as yyyy-MM-dd, the day a viewer id is stored with.
 */
public final class LambdaThunk implements Thunk {
    public final byte kind;

    public LambdaThunk(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                return LocalDate.now().toString();
            default:
                throw new IllegalStateException("No lambda of kind " + kind);
        }
    }
}
