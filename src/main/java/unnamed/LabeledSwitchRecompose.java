/*
 * Keeps every argument of one LabeledSwitch call, including the defaults mask, so that invoke can
 * call it again on whatever composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts FeatureComposables.LabeledSwitch with the arguments and defaults it first ran with. */
public final class LabeledSwitchRecompose implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final boolean checked;
    public final boolean enabled;
    public final Action onCheckedChange;
    public final int changed;
    public final int defaults;

    public LabeledSwitchRecompose(String label, boolean checked, boolean enabled, Action onCheckedChange, int changed, int defaults) {
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // The composer's changedArg is ignored: the captured flags get their lowest bit set and go
        // through updateChangedFlags, while defaults is passed on unchanged.
        FeatureComposables.LabeledSwitch(this.label, this.checked, this.enabled, this.onCheckedChange, composer,
                RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
