/*
 * Holds every argument of one SwitchRow call in final fields and replays them on each invoke, so a
 * restart redraws the row with the values it was built from. The composer comes from the caller
 * each time; the Integer it is handed is never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts FeatureComposables.SwitchRow (the labelled slider) with the arguments it first ran with. */
public final class SwitchRowRecompose implements Function2<Composer, Integer, Unit> {
    public final float value;
    public final Size2 range;
    public final String label;
    public final String valueText;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean mirrored;
    public final ov2 onValueChange;
    /**
     * The change flags of the first call. They are replayed with the lowest bit set, so 6 becomes
     * 7 before RecomposeScope.updateChangedFlags sees it.
     */
    public final int changed;
    /**
     * The defaulted-parameter bits, passed through unchanged.
     */
    public final int defaults;

    public SwitchRowRecompose(float value, Size2 range, String label, String valueText, Modifier modifier, boolean enabled, boolean mirrored, ov2 onValueChange, int changed, int defaults) {
        this.value = value;
        this.range = range;
        this.label = label;
        this.valueText = valueText;
        this.modifier = modifier;
        this.enabled = enabled;
        this.mirrored = mirrored;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        FeatureComposables.SwitchRow(this.value, this.range, this.label, this.valueText, this.modifier, this.enabled, this.mirrored, this.onValueChange,
                composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
