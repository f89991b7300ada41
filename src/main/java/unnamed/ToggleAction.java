package unnamed;

/**
 * A click that changes a state, chosen by kind: kinds 0 and 1 give the state the key (a radio row of
 * BroadcastInfoContent selects its privacy option; OverlayEditorLambda kind 5 its reason).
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

    /** Kind 10 turns the state's Boolean over (OverlayEditorLambda's default kind, which no app code builds). */
    public ToggleAction(MutableState state, byte kind) {
        this(null, state, kind);
    }

    @Override
    public final Object invoke() {
        if (this.kind == 10) {
            this.state.setValue(!((Boolean) this.state.getValue()));
            return kotlin.Unit.INSTANCE;
        }
        this.state.setValue(this.key);
        return kotlin.Unit.INSTANCE;
    }
}
