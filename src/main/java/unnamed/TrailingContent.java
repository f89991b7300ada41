package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * What follows a FeatureComposables.CollapsibleSection's title (kind 0): the subtitle in the
 * secondary colour, with the modifier and alignment that the section's layout hands it (weight 1
 * and end in a row, under the title and start in a column), shown while the section is expanded.
 */
public final class TrailingContent implements Function4<Object, Object, Object, Object, Object> {
    public final boolean expanded;
    public final String subtitle;
    public final byte kind;

    public TrailingContent(boolean expanded, String subtitle, byte kind) {
        this.expanded = expanded;
        this.subtitle = subtitle;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object modifier, Object align, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            if (this.expanded && this.subtitle != null) {
                TextBlock.text(this.subtitle, (Modifier) modifier, ((EcColors) composer.consume(ColorLocals.COLORS)).textSecondary, TextUnits.sp(15),
                        null, null, null, 0L, align, 0L, 0, false, 0, 0, null, composer, 0, 0, 261096);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
