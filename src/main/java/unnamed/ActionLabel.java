package unnamed;

import kotlin.Unit;

/**
 * A button's label as its row content (kind 8): the text alone, in the button's colours
 * (ChatAndMessagingUtils' user row's action, the chat dialogs' buttons).
 */
public final class ActionLabel implements ContentFunction {
    public final String label;
    public final byte kind;

    public ActionLabel(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextBlock.text(this.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
