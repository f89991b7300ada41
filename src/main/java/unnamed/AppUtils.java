package unnamed;

import kotlinx.serialization.json.JsonElementKt;

/** Puts a field into a JSON body being built (the served JsonObjectBuilder's put). */
public final class AppUtils {
    private AppUtils() {
    }

    public static void putStringField(JsonBodyBuilder builder, String key, String value) {
        builder.fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static void putNumberField(JsonBodyBuilder builder, String key, Number value) {
        builder.fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static void putBooleanField(JsonBodyBuilder builder, String key, Boolean value) {
        builder.fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    /** kotlinx.coroutines' CancellationException(message, cause). */
    public static java.util.concurrent.CancellationException newCancellationException(String message, Throwable cause) {
        return kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause);
    }
}
