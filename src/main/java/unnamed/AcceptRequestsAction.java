package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * The "Take video requests" switch's change (StreamUiLambda kind 5; kind 3 of this name): the new
 * value is sent as the settings' "accepting" (saveVideoRequestSettings); the server's answer
 * replaces the settings, a failure's message goes to the error text.
 */
public final class AcceptRequestsAction implements Action {
    public final CoroutineScope scope;
    public final AppContainer container;
    public final MutableState settings;
    public final MutableState error;
    public final byte kind;

    public AcceptRequestsAction(CoroutineScope scope, AppContainer container, MutableState settings, MutableState error, byte kind) {
        this.scope = scope;
        this.container = container;
        this.settings = settings;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        Map<String, JsonElement> patch = new LinkedHashMap<String, JsonElement>();
        patch.put("accepting", JsonElementKt.JsonPrimitive((Boolean) checked));
        JsonFields.saveVideoRequestSettings(this.scope, this.container, (androidx.compose.runtime.MutableState) this.settings,
                (androidx.compose.runtime.MutableState) this.error, new JsonObject(patch));
        return Unit.INSTANCE;
    }
}
