package unnamed;

/**
 * The Sparks setup's toggles (LiveFeatureContent kind 4): the new value goes to its state, kind 0
 * the Sparks Terms accepted, kind 1 the Creator Payout Terms.
 */
public final class SparksTermsToggle implements Action {
    public final byte kind;
    public final MutableState state;

    public SparksTermsToggle(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        state.setValue((Boolean) value);
        return kotlin.Unit.INSTANCE;
    }
}
