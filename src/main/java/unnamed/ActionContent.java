/*
 * Draws a text button whose click runs the stored Callback0 action and whose content is the single
 * word Remove. When the composer check fails, it skips to the group end instead. It returns
 * Unit.INSTANCE either way.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A button with its action, chosen by kind: kind 11 is the overlays editor's Remove. */
public final class ActionContent implements Function2<Object, Object, Object> {
    public final Callback0 action;
    public final byte kind;

    public ActionContent(Callback0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        int flags = (Integer) second;
        // The second argument is false only when flags & 3 is 2, for example flags 6; flags 0, 1
        // or 3 give true.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The button's label, content of its row scope.
            Function3<Object, Object, Object, Object> label = (rowScope, labelComposer, labelFlags) -> {
                TextBlock.text("Remove", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) labelComposer, 6, 0, 262142);
                return kotlin.Unit.INSTANCE;
            };
            ActionButton.textButton(this.action, null, true, null, null, null, ComposableLambdas.remember(-1252697991, label, composer), composer, 0, 254);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
