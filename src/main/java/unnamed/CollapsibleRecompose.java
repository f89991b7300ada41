/*
 * Holds the arguments of one CollapsibleSection call so the composer can run that call again
 * later; invoke replays the same title, subtitle, expanded flag and default mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts FeatureComposables.CollapsibleSection with the arguments and defaults it first ran with. */
public final class CollapsibleRecompose implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int defaults;
    public final String title;
    public final String subtitle;
    public final boolean expanded;

    public CollapsibleRecompose(int changed, int defaults, String title, String subtitle, boolean expanded) {
        this.changed = changed;
        this.defaults = defaults;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // The changedArg passed in is not read; the first call's flags, with bit 1 set (4 becomes
        // 5), go through updateChangedFlags instead.
        FeatureComposables.CollapsibleSection(this.title, this.subtitle, this.expanded, composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
