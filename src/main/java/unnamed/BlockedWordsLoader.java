package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The chat settings sheet's blocked words following the session it is given
 * (ChatAndMessagingUtils.ChatSettingsContent, keyed on the session): where the session carries its
 * blocked words and no change of them is being saved, the sheet's session and words become the
 * session's, and the words are kept on this device under "blockedWords." plus the host's id (the
 * key the sheet reads them back from).
 */
public final class BlockedWordsLoader extends SuspendLambda implements SuspendFunction2 {
    public final LiveSession session;
    public final MutableState2 pendingKeys;
    public final MutableState2 sessionState;
    public final PageCallback store;
    public final String hostId;
    public final MutableState2 blockedWords;

    public BlockedWordsLoader(LiveSession session, MutableState2 pendingKeys, MutableState2 sessionState, PageCallback store, String hostId, MutableState2 blockedWords, Continuation completion) {
        super(2, completion);
        this.session = session;
        this.pendingKeys = pendingKeys;
        this.sessionState = sessionState;
        this.store = store;
        this.hostId = hostId;
        this.blockedWords = blockedWords;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new BlockedWordsLoader(session, pendingKeys, sessionState, store, hostId, blockedWords, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BlockedWordsLoader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List words = session.blockedWords;
        if (words != null && !((Set) pendingKeys.getValue()).contains("blockedWords")) {
            sessionState.setValue(session);
            blockedWords.setValue(words);
            store.save("blockedWords.".concat(hostId), words);
        }
        return Unit.INSTANCE;
    }
}
