/*
 * Keeps the arguments of one ConfirmationDialog call so a recomposition can rerun it. invoke
 * replays the stored message and dismiss action with the stored flags, not the changed value it is
 * passed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ChatAndMessagingUtils.ConfirmationDialog with the message, the dismiss and the changed flags it first ran with (kind 1). */
public final class ConfirmationRestart implements Function2<Composer, Integer, Unit> {
    public final String message;
    public final Thunk onDismiss;
    public final int changed;
    public final byte kind;

    public ConfirmationRestart(String message, Thunk onDismiss, int changed, byte kind) {
        this.message = message;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // The lowest flag bit is set on the stored flags before RecomposeScope.updateChangedFlags
        // turns them into the flags the dialog is called with.
        ChatAndMessagingUtils.ConfirmationDialog(this.message, this.onDismiss, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
