package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A blocked word's remove button (CommentsContent kind 1): the list without the word is saved as
 * the chat's blocked words are (ChatAndMessagingUtils.updateBlockedWordsIfNeeded: the session's
 * setting, the list kept on this device for the host). Nothing happens while a save of the words
 * is pending (the button is disabled then).
 */
public final class CommentRowAction implements Thunk {
    public final boolean saving;
    public final String word;
    public final qt4 blockedWords;
    public final LiveSession session;
    public final PageCallback store;
    public final String hostId;
    public final qt4 sessionState;
    public final qt4 pendingReplacement;
    public final cc1 scope;
    public final qt4 pendingKeys;
    public final AppContainer container;
    public final ov2 onSessionChanged;
    public final Context context;

    public CommentRowAction(boolean saving, String word, qt4 blockedWords, LiveSession session, PageCallback store, String hostId, qt4 sessionState, qt4 pendingReplacement,
            cc1 scope, qt4 pendingKeys, AppContainer container, ov2 onSessionChanged, Context context) {
        this.saving = saving;
        this.word = word;
        this.blockedWords = blockedWords;
        this.session = session;
        this.store = store;
        this.hostId = hostId;
        this.sessionState = sessionState;
        this.pendingReplacement = pendingReplacement;
        this.scope = scope;
        this.pendingKeys = pendingKeys;
        this.container = container;
        this.onSessionChanged = onSessionChanged;
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object run() {
        if (this.saving) {
            return Unit.INSTANCE;
        }
        ArrayList words = new ArrayList((List) this.blockedWords.getValue());
        words.remove(this.word);
        ChatAndMessagingUtils.updateBlockedWordsIfNeeded(this.session, this.store, this.hostId, StateHandle.of(this.sessionState), StateHandle.of(this.pendingReplacement), this.scope,
                StateHandle.of(this.pendingKeys), StateHandle.of(this.blockedWords), this.container, this.onSessionChanged, this.context, words);
        return Unit.INSTANCE;
    }
}
