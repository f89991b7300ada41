package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a drop panel of DropUi with the arguments and changed flags it first ran with: the
 * age panel (actionPanel: the dismiss and the age's answer), or kind 27 the details panel
 * (dropRow: the drop and the dismiss).
 */
public final class ChoiceRequest implements Function2<Composer, Integer, Unit> {
    public final Thunk onDismiss;
    public final Action onConfirm;
    public final DropItem dropItem;
    public final int changed;
    public final byte kind;

    public ChoiceRequest(Thunk onDismiss, Action onConfirm, int changed) {
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.dropItem = null;
        this.changed = changed;
        this.kind = 0;
    }

    public ChoiceRequest(byte kind, int changed, DropItem dropItem, Thunk onDismiss) {
        this.onDismiss = onDismiss;
        this.onConfirm = null;
        this.dropItem = dropItem;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        if (this.kind == 27) {
            DropUi.dropRow(this.dropItem, this.onDismiss, composer, flags);
        } else {
            DropUi.actionPanel(this.onDismiss, this.onConfirm, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
