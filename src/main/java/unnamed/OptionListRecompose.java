/*
 * Holds the arguments of one FeatureComposables.SelectableOptionList call so the composer can run
 * that call again later with the same options, selection, label, enabled flag, handler and flags;
 * invoking it repeats that call and returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts FeatureComposables.SelectableOptionList with the arguments and defaults it first ran with. */
public final class OptionListRecompose implements Function2<Composer, Integer, Unit> {
    public final List options;
    public final int selectedIndex;
    public final String label;
    public final boolean enabled;
    public final Action onSelect;
    public final int changed;
    public final int defaults;

    public OptionListRecompose(List options, int selectedIndex, String label, boolean enabled, Action onSelect, int changed, int defaults) {
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.label = label;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // The changedArg passed in is not read; the stored changed flags get bit 0 set and pass
        // through RecomposeScope.updateChangedFlags, while defaults is handed on exactly as first
        // given.
        FeatureComposables.SelectableOptionList(this.options, this.selectedIndex, this.label, this.enabled, this.onSelect, composer,
                RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
