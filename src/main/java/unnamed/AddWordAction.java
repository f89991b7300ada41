package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

/**
 * The blocked words' "Add word" (kind 14, CommentsContent kind 1): the block-a-word dialog opens
 * (none past the limit: a toast says so), as the chat settings sheet's "Block a word" does.
 */
public final class AddWordAction implements Thunk {
    public final Context context;
    public final qt4 blockedWords;
    public final qt4 showDialog;
    public final byte kind;

    public AddWordAction(Context context, qt4 blockedWords, qt4 showDialog, byte kind) {
        this.context = context;
        this.blockedWords = blockedWords;
        this.showDialog = showDialog;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object run() {
        LiveChatKt.openAddBlockedWord(this.context, (List) this.blockedWords.getValue(), this.showDialog);
        return Unit.INSTANCE;
    }
}
