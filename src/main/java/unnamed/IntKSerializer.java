/*
 * Hands each KSerializer call for Int values to kotlinx.serialization's built-in IntSerializer
 * singleton, so descriptor, encoding and decoding match the library's own.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

/**
 * kotlinx.serialization's IntSerializer, handed on.
 */
public final class IntKSerializer implements kotlinx.serialization.KSerializer<Integer> {
    /**
     * The only instance, since the constructor is private; callers pass it wherever a
     * KSerializer<Integer> is expected.
     */
    public static final IntKSerializer INSTANCE = new IntKSerializer();

    private IntKSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return IntSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Integer value) {
        IntSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public Integer deserialize(Decoder decoder) {
        return IntSerializer.INSTANCE.deserialize(decoder);
    }
}
