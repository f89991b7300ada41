package unnamed;

/**
 * A text edit of the overlay widget in the state, chosen by kind: kind 3 takes the widget's text,
 * cut to limit characters (OverlayEditorLambda kind 15: 40 for a lower third, 24 for the others).
 */
public final class IndexedStateAction implements Action {
    public final int limit;
    public final MutableState state;
    public final byte kind;

    public IndexedStateAction(int limit, MutableState state, byte kind) {
        this.limit = limit;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // 479 keeps every value but the text (bit 5).
        this.state.setValue(StreamSettings.copy((StreamSettings) this.state.getValue(), null, null, false,
                StringUtils.truncate(this.limit, (String) value), null, null, null, 479));
        return kotlin.Unit.INSTANCE;
    }
}
