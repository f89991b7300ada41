/*
 * Kept as a restart block: on recomposition it calls IconLabelRow again with its stored fields,
 * ignoring the composer's incoming changed argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ChatAndMessagingUtils.IconLabelRow, a sheet item with its icon and label, with the arguments and defaults it first ran with (kind 1). */
public final class IconLabelRowRestart implements Function2<Composer, Integer, Unit> {
    public final VectorIcon icon;
    public final String label;
    public final boolean selected;
    public final Thunk onClick;
    public final int changed;
    public final int defaults;
    public final byte kind;

    public IconLabelRowRestart(VectorIcon icon, String label, boolean selected, Thunk onClick, int changed, int defaults, byte kind) {
        this.icon = icon;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // Or-ing 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts them;
        // changed 6 becomes 7, and 7 stays 7.
        ChatAndMessagingUtils.IconLabelRow(this.icon, this.label, this.selected, this.onClick, composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
