/*
 * Restart callback that draws the caption again with the text and the flags saved when it was
 * built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts FeatureComposables.CaptionText with its text and first flags (kind 0). */
public final class CaptionRecompose implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final int changed;
    public final byte kind;

    public CaptionRecompose(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // Bit 0 is set on the saved flags before updateChangedFlags; the caller's changedArg and
        // kind are not read.
        FeatureComposables.CaptionText(this.text, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
