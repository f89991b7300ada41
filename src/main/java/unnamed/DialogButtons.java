/*
 * Draws a dialog's Done text button as a composable body that takes a composer and change flags;
 * clicking the button passes the draft holder's current value to onChange.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A dialog's button, chosen by kind: kind 1 is the overlays editor's Done, which hands the draft
 * widget to onChange.
 */
public final class DialogButtons implements Function2<Object, Object, Object> {
    public final Callback1 onChange;
    public final ValueHolder draft;
    public final byte kind;

    public DialogButtons(Callback1 onChange, ValueHolder draft, byte kind) {
        this.onChange = onChange;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        int flags = (Integer) second;
        // The low two bits of flags go to shouldExecute, and when it declines, skipToGroupEnd
        // skips the button's group instead of drawing it again.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The draft is read when Done is clicked, not while composing, so onChange gets
            // whatever value the holder has at that moment.
            Callback0 onClick = () -> this.onChange.invoke(this.draft.getValue());
            // The button's label, content of its row scope.
            Function3<Object, Object, Object, Object> label = (rowScope, labelComposer, labelFlags) -> {
                TextBlock.text("Done", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) labelComposer, 6, 0, 262142);
                return kotlin.Unit.INSTANCE;
            };
            // The button is passed true for enabled, unlike the Add button in DialogActions, which
            // depends on the typed word.
            ActionButton.textButton(onClick, null, true, null, null, null, ComposableLambdas.remember(-1679252489, label, composer), composer, 0, 254);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
