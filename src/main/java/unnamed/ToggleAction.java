package unnamed;

/**
 * A click that changes a state, chosen by kind: kind 1 gives the state the key (a radio row of
 * BroadcastInfoContent selects its privacy option).
 */
public final class ToggleAction implements Thunk {
    public final Object key;
    public final MutableState state;
    public final byte kind;

    public ToggleAction(Object key, MutableState state, byte kind) {
        this.key = key;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.key);
        return kotlin.Unit.INSTANCE;
    }
}
