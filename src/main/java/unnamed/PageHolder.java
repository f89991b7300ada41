package unnamed;

/**
 * A click over one state, chosen by kind: kind 0 sets it (DropActionsComposable's "End drop" /
 * "Cancel drop" opens the drop's end confirmation). Other files' kinds may be added.
 */
public final class PageHolder implements Thunk {
    public final MutableState2 state;
    public final byte kind;

    public PageHolder(MutableState2 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
