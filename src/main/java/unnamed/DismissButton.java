/*
 * Draws a dialog's single dismiss button as a composable body, and clicking the button calls
 * onDismiss directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A dialog's dismiss button, which closes it: kind 10 "Cancel" (the block-a-word dialog), kind 12
 * "OK" (ChatAndMessagingUtils.ConfirmationDialog, the error, where nothing is cancelled).
 */
public final class DismissButton implements Function2<Object, Object, Object> {
    public final Thunk onDismiss;
    public final byte kind;

    public DismissButton(Thunk onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Every kind other than 12 gets "Cancel", so kind 10 and any other value share that
            // label.
            String label = this.kind == 12 ? "OK" : "Cancel";
            // The label lambda's key adds kind to a fixed base, so the OK and Cancel labels are
            // registered under keys that differ by 2.
            ActionButton.button(this.onDismiss, null, true, null, null, null, ComposableLambdas.lambda(-1300211532 + this.kind, new ActionLabel(label, (byte) 8), composer), composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
