/*
 * Re-runs FeatureComposables.SectionDivider when its scope recomposes, replaying the flags stored
 * at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts FeatureComposables.SectionDivider with the flags it first ran with (kind 0). */
public final class DividerRecompose implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final byte kind;

    public DividerRecompose(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // Bit 1 is set on the stored flags before updateChangedFlags adjusts them, and the
        // incoming changedArg is not read.
        FeatureComposables.SectionDivider(RecomposeScope.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
