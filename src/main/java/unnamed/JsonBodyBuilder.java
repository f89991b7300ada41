package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/** A JSON object's fields as they are put, in order (the served buildJsonObject's builder; rq3 is it under the copy's name). */
public class JsonBodyBuilder {
    final LinkedHashMap<String, JsonElement> fields = new LinkedHashMap<>();

    public JsonObject build() {
        return new JsonObject(fields);
    }
}
