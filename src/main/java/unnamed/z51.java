/*
 * Wraps one kotlinx.serialization CompositeDecoder and passes every call straight to it. A
 * deserializer calls u in a loop until it returns CompositeDecoder.DECODE_DONE (-1), reads each
 * element by the index u gave through z, s, n or w, and then must call a to close the structure.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * kotlinx.serialization's CompositeDecoder under its scrambled name and method names; each
 * method hands on to the served decoder.
 */
public final class z51 {
    /**
     * The only state; reading position and errors belong to the wrapped decoder.
     */
    private final CompositeDecoder decoder;

    public z51(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    /** decodeElementIndex */
    public int u(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    /** decodeSerializableElement */
    public Object z(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return decoder.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    /** endStructure */
    public void a(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }

    /** decodeStringElement */
    public String s(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    /** decodeIntElement */
    public int n(SerialDescriptor descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    /** decodeNullableSerializableElement */
    public Object w(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        // Unlike z, the element may decode to null.
        return decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }
}
