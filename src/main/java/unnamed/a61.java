package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * kotlinx.serialization's CompositeEncoder under its scrambled name and method names; each
 * method hands on to the served encoder.
 */
public final class a61 {
    private final CompositeEncoder encoder;

    public a61(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * shouldEncodeElementDefault. B is called without the element's index; the Json encoders
     * answer from their encodeDefaults setting alone, so index 0 stands in.
     */
    public boolean B(SerialDescriptor descriptor) {
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    /** encodeSerializableElement */
    public void g(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /** endStructure */
    public void a(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }

    /** encodeStringElement */
    public void p(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    /** encodeIntElement, called with the index and the value first. */
    public void j(int index, int value, SerialDescriptor descriptor) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    /** encodeNullableSerializableElement */
    public void q(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }
}
