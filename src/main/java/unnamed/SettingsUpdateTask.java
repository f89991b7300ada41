package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.serialization.json.JsonObject;

/**
 * One chat setting saved (ChatAndMessagingUtils.applySettingUpdate launches it after showing the
 * change): PageLoadContinuation's loadPastStreams sends the patch; the session as saved replaces
 * the sheet's and goes to onSessionChanged, and the words, where they changed, are kept on this
 * device under "blockedWords." plus the host's id; on a failure the values from before come back
 * and a toast says why. The setting is no longer pending afterwards, so it may change again.
 */
public final class SettingsUpdateTask extends SuspendLambda implements SuspendFunction2 {
    public final String settingKey;
    public final AppContainer container;
    public final LiveSession session;
    public final JsonObject patch;
    public final List words;
    public final PageCallback store;
    public final String hostId;
    public final Consumer2 onSessionChanged;
    public final MutableState2 blockedWords;
    public final MutableState2 sessionState;
    public final LiveSession previous;
    public final List previousWords;
    public final Context context;
    public final MutableState2 pendingKeys;
    private int label;

    public SettingsUpdateTask(String settingKey, AppContainer container, LiveSession session, JsonObject patch, List words, PageCallback store, String hostId, Consumer2 onSessionChanged,
            MutableState2 blockedWords, MutableState2 sessionState, LiveSession previous, List previousWords, Context context, MutableState2 pendingKeys, Continuation completion) {
        super(2, completion);
        this.settingKey = settingKey;
        this.container = container;
        this.session = session;
        this.patch = patch;
        this.words = words;
        this.store = store;
        this.hostId = hostId;
        this.onSessionChanged = onSessionChanged;
        this.blockedWords = blockedWords;
        this.sessionState = sessionState;
        this.previous = previous;
        this.previousWords = previousWords;
        this.context = context;
        this.pendingKeys = pendingKeys;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SettingsUpdateTask(settingKey, container, session, patch, words, store, hostId, onSessionChanged, blockedWords, sessionState, previous, previousWords, context, pendingKeys, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SettingsUpdateTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Object saved = PageLoadContinuationKt.loadPastStreams(container, settingKey, session, patch, words, store, "blockedWords.".concat(hostId), (Action) onSessionChanged,
                        (MutableState) blockedWords, (MutableState) sessionState, (MutableState) pendingKeys, previous, previousWords, context, this);
                if (saved == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return saved;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        pendingKeys.setValue(kotlin.collections.SetsKt.minus((Set) pendingKeys.getValue(), settingKey));
        return Unit.INSTANCE;
    }
}
