package unnamed;

import kotlin.Unit;

/**
 * The slow mode button's label (ChatAndMessagingUtils.SlowModeSection): the seconds between a
 * viewer's messages, as the read-only row shows them ("30 s"), or "Off".
 */
public final class SlowModeValue implements ContentFunction {
    public final int seconds;

    public SlowModeValue(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextBlock.text(label(this.seconds), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** "Off" for none, else the seconds followed by " s" (ChatSettingsContent's read-only row). */
    static String label(int seconds) {
        return seconds > 0 ? HashMix.format(seconds, " s") : "Off";
    }
}
