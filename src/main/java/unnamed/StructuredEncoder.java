/*
 * Contract for writing the elements of one structured value: each encode…Element call writes a
 * single element given a descriptor and integer arguments, values with their own serializer go
 * through the serializer-taking methods, and endStructure closes the structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface StructuredEncoder {
    void encodeBooleanElement(SerialDescriptor serialDescriptor, int i, boolean z);

    void encodeByteElement(GeneratedDescriptor descriptor, int i, byte b);

    void encodeCharElement(GeneratedDescriptor descriptor, int i, char c);

    void encodeDoubleElement(SerialDescriptor serialDescriptor, int i, double d);

    void encodeFloatElement(GeneratedDescriptor descriptor, int i, float f2);

    Encoder encodeInlineElement(GeneratedDescriptor descriptor, int i);

    /**
     * Unlike the other writers, this one takes its descriptor last, after two ints, so callers
     * must not assume the usual argument order.
     */
    void encodeIntElement(int i, int i2, SerialDescriptor serialDescriptor);

    void encodeLongElement(SerialDescriptor serialDescriptor, int i, long j);

    void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj);

    void encodeSerializableElement(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj);

    void encodeShortElement(GeneratedDescriptor descriptor, int i, short s);

    void encodeStringElement(SerialDescriptor serialDescriptor, int i, String str);

    void endStructure(SerialDescriptor serialDescriptor);

    /**
     * Throws NullPointerException for a null descriptor and otherwise returns true, so
     * implementations that don't override it encode elements even when they hold default values.
     */
    default boolean shouldEncodeElementDefault(SerialDescriptor descriptor) {
        descriptor.getClass();
        return true;
    }
}
