/*
 * A restart block that replays one of two row composables: invoke computes the changed flags once,
 * then dispatches on kind, passing the same stored label, icon, selected, flag, click action and
 * defaults to either one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts one of FeatureComposables' icon rows with the arguments it first ran with: kind 0
 * IconOptionRow (its fourth value is enabled), kind 1 IconToggleRow (its fourth value is fullWidth).
 */
public final class IconRowRecompose implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final ImageVector icon;
    public final boolean selected;
    public final boolean flag;
    public final ClickAction onClick;
    public final int changed;
    public final int defaults;
    public final byte kind;

    public IconRowRecompose(String label, ImageVector icon, boolean selected, boolean flag, ClickAction onClick, int changed, int defaults, byte kind) {
        this.label = label;
        this.icon = icon;
        this.selected = selected;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // The lowest bit is set before updateChangedFlags, so changed 4 becomes 5; both branches
        // get this one value.
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        // Only kind 0 picks IconOptionRow; every other kind, not just 1, falls through to
        // IconToggleRow.
        if (this.kind == 0) {
            FeatureComposables.IconOptionRow(this.label, this.icon, this.selected, this.flag, this.onClick, composer, flags, this.defaults);
        } else {
            FeatureComposables.IconToggleRow(this.label, this.icon, this.selected, this.flag, this.onClick, composer, flags, this.defaults);
        }
        return Unit.INSTANCE;
    }
}
