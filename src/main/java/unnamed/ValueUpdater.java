package unnamed;

/**
 * A text edit kept in the state, chosen by kind: kind 26 keeps up to 160 characters
 * (OverlayEditorLambda kind 10: "Up to 160 characters. Leave empty to remove.").
 */
public final class ValueUpdater implements Action {
    public final MutableState state;
    public final byte kind;

    public ValueUpdater(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(StringUtils.truncate(160, (String) value));
        return kotlin.Unit.INSTANCE;
    }
}
