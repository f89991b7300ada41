/*
 * Restarts ChatAndMessagingUtils.SubtitleText with the text and changed flags captured when it was
 * made.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ChatAndMessagingUtils.SubtitleText with its text and changed flags (kind 1). */
public final class SubtitleRestart implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final int changed;
    public final byte kind;

    public SubtitleRestart(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // Sets bit 1 on the captured flags before updateChangedFlags, so captured 6 goes in as 7.
        ChatAndMessagingUtils.SubtitleText(this.text, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
