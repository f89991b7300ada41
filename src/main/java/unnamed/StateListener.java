package unnamed;

/**
 * A click over a text state, chosen by kind: kind 25 clears the text (OverlayEditorLambda kind
 * 19's clear button). Kind 22 (OverlayEditorLambda kind 17's button) is described by no file and
 * built by no app code; it changes nothing.
 */
public final class StateListener implements Thunk {
    public final MutableState state;
    public final byte kind;

    public StateListener(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 25) {
            this.state.setValue("");
        }
        return kotlin.Unit.INSTANCE;
    }
}
