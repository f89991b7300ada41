package unnamed;

import kotlin.Unit;

/**
 * Sets a state of the Java UI. Kinds of the chat settings (ChatAndMessagingUtils): 21 opens the
 * slow mode menu, 24 closes it, 22 closes the "Block a word" dialog, 23 drops the blocked words
 * waiting to replace the saved ones. Kind 29 is the Send Sparks panel's badge checkbox
 * (SparksSupportContent): the state takes the box's value.
 */
public final class StateToggle implements Thunk, Action {
    public final androidx.compose.runtime.MutableState state;
    public final byte kind;

    public StateToggle(androidx.compose.runtime.MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
