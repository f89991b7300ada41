/*
 * Exposes Kotlin's double serializer as a Java singleton, passing the descriptor, encoding and
 * decoding straight to the library's DoubleSerializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;

/**
 * kotlinx.serialization's DoubleSerializer, handed on.
 */
public final class DoubleKSerializer implements kotlinx.serialization.KSerializer<Double> {
    /**
     * The private constructor makes this the only instance.
     */
    public static final DoubleKSerializer INSTANCE = new DoubleKSerializer();

    private DoubleKSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Reusing the delegate's descriptor lets formats treat this serializer exactly like the
        // built-in double one.
        return DoubleSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Double value) {
        DoubleSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public Double deserialize(Decoder decoder) {
        return DoubleSerializer.INSTANCE.deserialize(decoder);
    }
}
