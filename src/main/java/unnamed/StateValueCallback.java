package unnamed;

/**
 * A control's value callback that puts the value in a state (ActionRunner2 kind 7's picker, the
 * copy's ValueCallback kind 24: the build's ValueCallback is the interface it implements).
 */
public final class StateValueCallback implements ValueCallback {
    public final MutableState2 state;

    public StateValueCallback(MutableState2 state) {
        this.state = state;
    }

    @Override
    public final Object accept(Object value) {
        this.state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
