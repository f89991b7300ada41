package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

/** The served JsonElement serializer under the callers' name: a value of the remote config kept as the JSON the server sent. */
public final class JsonValueSerializer implements KSerializer<JsonElement> {
    public static final JsonValueSerializer INSTANCE = new JsonValueSerializer();
    private static final KSerializer<JsonElement> served = JsonElement.Companion.serializer();

    private JsonValueSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public JsonElement deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, JsonElement value) {
        served.serialize(encoder, value);
    }
}
