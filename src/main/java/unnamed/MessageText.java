/*
 * Gives a dialog a text slot that draws one fixed message string. Compose calls invoke with the
 * composer and the changed flags, and invoke either draws the message with TextBlock.text or
 * skips.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A dialog's message as its text slot (kind 16: ChatAndMessagingUtils.ConfirmationDialog's error). */
public final class MessageText implements Function2<Object, Object, Object> {
    public final String message;
    public final byte kind;

    public MessageText(String message, byte kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs when bit 0 of changed is set or the low two bits are not 2; otherwise the
        // composer decides. If it skips, skipToGroupEnd keeps what the last run drew, so for
        // example changed = 2 may leave the old text in place.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextBlock.text(this.message, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
