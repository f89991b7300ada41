/*
 * Reads and writes a CreatorShare as a bare JSON object by handing the work to kotlinx's
 * JsonObject serializer. The descriptor and wire form are that serializer's, and the wrapper adds
 * no field of its own: it only wraps on reading and unwraps on writing.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/** Serializer of CreatorShare: the JSON object as the served JsonObject serializer reads it. */
public final class CreatorShareSerializer implements KSerializer<CreatorShare> {
    public static final CreatorShareSerializer INSTANCE = new CreatorShareSerializer();
    /**
     * Fetched once, when the class loads, and shared by INSTANCE and every call.
     */
    private static final KSerializer<JsonObject> served = JsonObject.Companion.serializer();

    private CreatorShareSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public CreatorShare deserialize(Decoder decoder) {
        return new CreatorShare(served.deserialize(decoder));
    }

    @Override
    public void serialize(Encoder encoder, CreatorShare value) {
        served.serialize(encoder, value.getJson());
    }
}
