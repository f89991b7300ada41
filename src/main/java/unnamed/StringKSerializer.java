/*
 * A String KSerializer that hands its descriptor, encoding and decoding to kotlinx.serialization's
 * StringSerializer, so text written or read through it matches that serializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/**
 * kotlinx.serialization's StringSerializer, handed on.
 */
public final class StringKSerializer implements kotlinx.serialization.KSerializer<String> {
    /**
     * The one shared instance, which callers use because the private constructor blocks any other.
     */
    public static final StringKSerializer INSTANCE = new StringKSerializer();

    private StringKSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return StringSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        StringSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return StringSerializer.INSTANCE.deserialize(decoder);
    }
}
