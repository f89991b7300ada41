package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The block-a-word dialog's pieces (ChatAndMessagingUtils.AddBlockedWordDialog), by kind: kind 8
 * its confirm button, "Add", which hands the typed word to onAdd and is enabled only for a word
 * that breaks none of the dialog's rules (no error); and the dialog's recompose block, made with
 * the dialog's own arguments and changed flags.
 */
public final class DialogActions implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Consumer2 onAdd;
    public final String word;
    public final String error;
    public final List blockedWords;
    public final Thunk onDismiss;
    public final int changed;

    public DialogActions(Consumer2 onAdd, String word, String error, byte kind) {
        this.kind = kind;
        this.onAdd = onAdd;
        this.word = word;
        this.error = error;
        this.blockedWords = null;
        this.onDismiss = null;
        this.changed = 0;
    }

    public DialogActions(List blockedWords, Thunk onDismiss, Consumer2 onAdd, int changed) {
        this.kind = -1;
        this.onAdd = onAdd;
        this.word = null;
        this.error = null;
        this.blockedWords = blockedWords;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (this.kind != 8) {
            ChatAndMessagingUtils.AddBlockedWordDialog(this.blockedWords, this.onDismiss, this.onAdd, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            boolean enabled = this.word.length() > 0 && this.error == null;
            ActionButton.button(new Add(this.onAdd, this.word), null, enabled, null, null, null, ComposableLambdas.lambda(909110359, new ActionLabel("Add", (byte) 8), composer), composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The Add button's click: the word to onAdd. */
    static final class Add implements Thunk {
        final Consumer2 onAdd;
        final String word;

        Add(Consumer2 onAdd, String word) {
            this.onAdd = onAdd;
            this.word = word;
        }

        @Override
        public Object run() {
            this.onAdd.invoke(this.word);
            return Unit.INSTANCE;
        }
    }
}
