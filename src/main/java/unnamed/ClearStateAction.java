/*
 * Deferred action that sets one of four values in a StateBundle to null, chosen by a byte variant
 * fixed at construction. run returns Unit, so it can be used as a callback that yields no result.
 */
package unnamed;

import kotlin.Unit;

public final class ClearStateAction implements Thunk {
    public final byte variant;
    public final StateBundle bundle;

    public ClearStateAction(StateBundle stateBundle, byte b) {
        this.variant = b;
        this.bundle = stateBundle;
    }

    @Override
    public final Object run() {
        StateBundle stateBundle = this.bundle;
        switch (this.variant) {
            case (byte) 0:
                stateBundle.firstValue.setValue(null);
                return Unit.INSTANCE;
            case (byte) 1:
                stateBundle.secondValue.setValue(null);
                return Unit.INSTANCE;
            case (byte) 2:
                stateBundle.thirdValue.setValue(null);
                return Unit.INSTANCE;
            // Any byte other than 0, 1 or 2 clears fourthValue, so an out-of-range variant never
            // throws.
            default:
                stateBundle.fourthValue.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
