package unnamed;

import kotlin.Unit;

/**
 * A send amount's button content in BoostCardContent's amount row: the amount, marked "✓" while it
 * is the chosen one (as the Send Sparks panel words it).
 */
public final class TierContent implements ContentFunction {
    public final int amount;
    public final boolean selected;

    public TierContent(int amount, boolean selected) {
        this.amount = amount;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextBlock.text(this.selected ? "✓ " + this.amount : String.valueOf(this.amount), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
