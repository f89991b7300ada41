package unnamed;

/**
 * A click that clears a state, chosen by kind: kind 4 closes the overlays screen's widget editor
 * (the widget being edited becomes null).
 */
public final class StateActions implements Callback0 {
    public final ValueHolder state;
    public final byte kind;

    public StateActions(ValueHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        this.state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
