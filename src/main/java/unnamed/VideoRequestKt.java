package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The video requests' file (JsonFields.kt, whose file class is JsonFields) under the name that the
 * Java UI calls it by: its JSON readers and the request's actions, each handed on.
 */
public final class VideoRequestKt {
    private VideoRequestKt() {
    }

    public static Integer getInteger(JsonObject obj, String key) {
        return JsonFields.getInteger(obj, key);
    }

    public static JsonObject getJsonObject(JsonObject obj, String key) {
        return JsonFields.getObject(obj, key);
    }

    public static String getString(JsonObject obj, String key) {
        return JsonFields.getString(obj, key);
    }

    public static boolean getBoolean(JsonObject obj, String key) {
        return JsonFields.getBoolean(obj, key);
    }

    public static List<JsonElement> getJsonArray(JsonObject obj, String key) {
        return JsonFields.getArray(obj, key);
    }

    /**
     * Runs the request's action ("accept", "cancel", ...) with its body, none for an empty one
     * (runRequestAction: the reply replaces the request; a failure sets only the error).
     */
    @SuppressWarnings("unchecked")
    public static void submitRequest(CoroutineScope scope, androidx.compose.runtime.MutableState busy, AppContainer container, String requestId,
            androidx.compose.runtime.MutableState request, androidx.compose.runtime.MutableState error, String action, JsonObject body) {
        JsonFields.runRequestAction(scope, busy, container, requestId, request, error, action,
                body != null ? body : new JsonObject(new java.util.LinkedHashMap<>()));
    }

    /**
     * Runs ConfirmActionLambda of the kind (1 accept, 2 cancel; 0 clears the pending value and
     * loads the request again) over a request screen's scope and states.
     */
    public static void confirmAction(CoroutineScope scope, androidx.compose.runtime.MutableState busy, AppContainer container, String requestId,
            androidx.compose.runtime.MutableState request, androidx.compose.runtime.MutableState error, int kind) {
        new ConfirmActionLambda(CoroutineScopeHandle.of(scope), StateHandle.of(busy), container, requestId, StateHandle.of(request),
                StateHandle.of(error), (byte) kind).invoke();
    }

    /** The occasions a request may be for, key to label, in the chips' order (JsonFields.kt's occasionLabels). */
    public static final java.util.Map<String, String> occasionLabels = JsonFields.getOccasionLabels();
}
