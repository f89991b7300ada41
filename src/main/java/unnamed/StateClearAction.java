package unnamed;

/** Clears a state on a tap. Kind 15 is the invite claim dialog's dismiss: the result goes, and the dialog with it. */
public final class StateClearAction implements ClickAction {
    public final MutableStateValue state;
    public final byte kind;

    public StateClearAction(MutableStateValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return UnitValue.INSTANCE;
    }
}
