package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashMap;

/**
 * A video request's Decline, confirmed (kind 14 of the first commit's DeferredAction2, moved out;
 * the rest of that file stays out): closes the dialog, then declines the request with the reason
 * "other"; the answer replaces the request, a failure is kept in the error state.
 */
public final class DeclineRequestAction implements Thunk {
    public final Object state;
    public final Object scope;
    public final Object input;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object callback;

    public DeclineRequestAction(MutableState state, CoroutineScope scope, MutableState input, AppContainer container, String payload, MutableState extra, MutableState callback) {
        this.state = state;
        this.scope = scope;
        this.input = input;
        this.target = container;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Object run() {
        MutableState visibleState = (MutableState)state;
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        MutableState firstState = (MutableState)input;
        AppContainer container = (AppContainer)target;
        String id = (String)payload;
        MutableState secondState = (MutableState)extra;
        MutableState thirdState = (MutableState)callback;
        // Hides first, then submits "decline" with a one-entry JSON object built from
        // "reason" and "other".
        visibleState.setValue(Boolean.FALSE);
        LinkedHashMap map = new LinkedHashMap<>();
        kotlinx.serialization.json.JsonElement previous = (kotlinx.serialization.json.JsonElement)JsonMaps.putPrimitive("other", map, "reason");
        VideoRequestKt.submitRequest(coroutineScope, firstState, container, id, secondState, thirdState, "decline", new kotlinx.serialization.json.JsonObject(map));
        return kotlin.Unit.INSTANCE;
    }
}
