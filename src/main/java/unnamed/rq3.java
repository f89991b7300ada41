package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/** The served JsonObjectBuilder under the copy's scrambled name: b is its put, a its build. */
public class rq3 extends JsonBodyBuilder {
    public JsonElement b(String key, JsonElement element) {
        return fields.put(key, element);
    }

    public JsonObject a() {
        return build();
    }
}
