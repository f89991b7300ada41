/*
 * Holds the state a chat-settings confirmation needs. When run, it first closes that confirmation,
 * then hands the captured replacement list and all the other captured values to pushBlockedWords.
 * It does no saving itself; the save's work, including any use of scope, lives in that call.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * "Save" of the chat settings' "Replace your blocked words?" (ChatAndMessagingUtils.ChatSettingsContent):
 * the confirmation closes and the list waiting on it is saved (ChatAndMessagingUtils.pushBlockedWords).
 */
public final class ReplaceBlockedWordsAction implements Thunk {
    /**
     * The word list to save, captured when the action was built and passed as the last argument of
     * pushBlockedWords.
     */
    public final List replacement;
    /**
     * While this holds a list, the confirmation is shown; setting it to null is what closes it.
     */
    public final MutableState2 pendingReplacement;
    public final MutableState2 sessionState;
    public final CoroutineScope scope;
    public final MutableState2 pendingKeys;
    public final MutableState2 blockedWords;
    public final AppContainer container;
    public final LiveSession session;
    public final PageCallback store;
    public final String hostId;
    public final Consumer2 onSessionChanged;
    public final Context context;

    public ReplaceBlockedWordsAction(List replacement, MutableState2 pendingReplacement, MutableState2 sessionState, CoroutineScope scope, MutableState2 pendingKeys, MutableState2 blockedWords,
            AppContainer container, LiveSession session, PageCallback store, String hostId, Consumer2 onSessionChanged, Context context) {
        this.replacement = replacement;
        this.pendingReplacement = pendingReplacement;
        this.sessionState = sessionState;
        this.scope = scope;
        this.pendingKeys = pendingKeys;
        this.blockedWords = blockedWords;
        this.container = container;
        this.session = session;
        this.store = store;
        this.hostId = hostId;
        this.onSessionChanged = onSessionChanged;
        this.context = context;
    }

    @Override
    public final Object run() {
        // This is cleared before the save starts, so the confirmation is already gone even if
        // pushBlockedWords throws. The list saved comes from this object's own field, so nulling
        // the state does not lose it.
        this.pendingReplacement.setValue(null);
        // Apart from the list, which moves to the end, every captured field is passed through
        // unchanged in constructor order.
        ChatAndMessagingUtils.pushBlockedWords(this.sessionState, this.scope, this.pendingKeys, this.blockedWords, this.container, this.session, this.store, this.hostId, this.onSessionChanged, this.context, this.replacement);
        return Unit.INSTANCE;
    }
}
