package unnamed;

/** Reads a state for a progress bar, by kind: 19 the share-clip upload's progress (ShareClipPanel). */
public final class StateReader implements mv2 {
    public final za5 state;
    public final byte kind;

    public StateReader(za5 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 19) {
            throw new IllegalStateException("StateReader kind " + kind);
        }
        return state.f();
    }
}
