package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts FeatureComposables.FreePlanBanner with its dismiss action. */
public final class FreePlanBannerRecompose implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final ClickAction onDismiss;

    public FreePlanBannerRecompose(int changed, ClickAction onDismiss) {
        this.changed = changed;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        FeatureComposables.FreePlanBanner(this.onDismiss, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
