package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Composable content that shows a state, chosen by kind: kind 13 is the overlays screen's save
 * button's label (content of the button's row scope), "Saved" once the list is saved and "Save"
 * while it is not. Kind 16 is the Send Sparks panel's send button's label (SparksSupportContent):
 * "Send" until an amount is chosen, then "Send N Sparks".
 */
public final class StateContent implements Function3<Object, Object, Object, Object> {
    public final MutableState2 state;
    public final byte kind;

    public StateContent(MutableState2 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            Object value = this.state.getValue();
            String label = this.kind == 16 ? (value == null ? "Send" : "Send " + SparkText.INSTANCE.count((Integer) value)) : Boolean.TRUE.equals(value) ? "Saved" : "Save";
            TextBlock.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
