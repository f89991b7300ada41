package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A found person's Invite on "cohostManage/{id}": invites them as a co-host of the live session
 * (kind 2 of the first commit's DeferredAction2, moved out; the rest of that file stays out). Its
 * coroutine, SuspendLambdaTask kind 0, is CohostApi.kt's inviteCohost; the three states are the
 * live session, the message and the error it sets.
 */
public final class CohostInviteAction implements Thunk {
    public final Object scope;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object state;
    public final Object input;
    public final Object callback;

    public CohostInviteAction(CoroutineScope scope, AppContainer container, String liveId, UserProfile profile,
            MutableState session, MutableState message, MutableState error) {
        this.scope = scope;
        this.target = container;
        this.payload = liveId;
        this.extra = profile;
        this.state = session;
        this.input = message;
        this.callback = error;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object run() {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AppContainer container = (AppContainer) target;
        String text = (String) payload;
        UserProfile profile = (UserProfile) extra;
        androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) StateHandle.unwrap(state);
        androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) StateHandle.unwrap(input);
        androidx.compose.runtime.MutableState thirdState = (androidx.compose.runtime.MutableState) StateHandle.unwrap(callback);
        Builders.launch(coroutineScope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                CohostApiKt.inviteCohost(container, text, profile, firstState, secondState, thirdState, continuation), 3);
        return kotlin.Unit.INSTANCE;
    }
}
