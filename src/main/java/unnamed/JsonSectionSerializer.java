package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/** The served JsonObject serializer under the callers' name: a section of the remote config kept as the JSON object the server sent. */
public final class JsonSectionSerializer implements KSerializer<JsonObject> {
    public static final JsonSectionSerializer INSTANCE = new JsonSectionSerializer();
    private static final KSerializer<JsonObject> served = JsonObject.Companion.serializer();

    private JsonSectionSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public JsonObject deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, JsonObject value) {
        served.serialize(encoder, value);
    }
}
