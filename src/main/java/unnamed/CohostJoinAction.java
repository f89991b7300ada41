package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The co-host link invitation's Join on "cohostLink/{token}" (kind 1 of the first commit's
 * DeferredAction2, moved out; the rest of that file stays out): without a signed-in account it
 * opens "signin"; else it joins by the link's token and opens "cohost/{id}" in the link screen's
 * place (its coroutine, BackgroundAction kind 3, is CohostApi.kt's openCohost), a failure shown in
 * the state it is given.
 */
public final class CohostJoinAction implements Thunk {
    public final Object input;
    public final Object scope;
    public final Object payload;
    public final Object target;
    public final Object extra;
    public final Object callback;
    public final Object state;

    public CohostJoinAction(ComposeModifier navigator, CoroutineScope scope, State user, AppContainer container, String token,
            kotlinx.serialization.json.JsonObject invitation, MutableState error) {
        this.input = navigator;
        this.scope = scope;
        this.payload = user;
        this.target = container;
        this.extra = token;
        this.callback = invitation;
        this.state = error;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object run() {
        ComposeModifier navigator = (ComposeModifier) input;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        State userValue = (State) payload;
        AppContainer container = (AppContainer) target;
        String id = (String) extra;
        kotlinx.serialization.json.JsonObject body = (kotlinx.serialization.json.JsonObject) callback;
        androidx.compose.runtime.MutableState flagState = (androidx.compose.runtime.MutableState) StateHandle.unwrap(state);
        // Without a signed-in user this navigates to signin and launches nothing.
        if (((InviteInfo) userValue.getValue()) == null) {
            ComposeModifier.navigate(navigator, "signin");
        } else {
            Builders.launch(coroutineScope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                    CohostApiKt.openCohost(id, container.getApi(), navigator, body, flagState, continuation), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
