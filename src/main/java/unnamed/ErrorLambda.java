package unnamed;

import kotlin.Unit;

/**
 * The comment field's counter (kind 4, CommentsContent kind 0 shows it from 250 characters on):
 * the draft's length of the 300 that StateUpdater2 kind 10 keeps, e.g. "250/300".
 */
public final class ErrorLambda implements cw2 {
    public final qt4 draft;
    public final byte kind;

    public ErrorLambda(qt4 draft, byte kind) {
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public final Object o(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String text = ((String) this.draft.getValue()).length() + "/300";
            TextBlock.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
