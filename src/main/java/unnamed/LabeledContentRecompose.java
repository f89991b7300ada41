/*
 * Captures a title, its content, change flags and a kind so invoke can rerun a FeatureComposables
 * block with them; invoke ignores changedArg and sends the captured flags, lowest bit set, through
 * updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a titled block of FeatureComposables with its title and content: kind 0 LabeledSection,
 * kind 1 IconActionCard.
 */
public final class LabeledContentRecompose implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final ComposableContent content;
    public final int changed;
    public final byte kind;

    public LabeledContentRecompose(String title, ComposableContent content, int changed, byte kind) {
        this.title = title;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        // Only kind 0 gives LabeledSection; any other kind, not just 1, runs IconActionCard.
        if (this.kind == 0) {
            FeatureComposables.LabeledSection(this.title, this.content, composer, flags);
        } else {
            FeatureComposables.IconActionCard(this.title, this.content, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
