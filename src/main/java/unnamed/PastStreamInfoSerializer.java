/*
 * Converts PastStreamInfo objects to and from kotlinx.serialization formats through a descriptor
 * of five optional elements. Decoding reads elements in any order, sets bit 1 << index in a mask
 * for each element read, and passes the mask and values to the PastStreamInfo constructor.
 * Encoding writes an element when shouldEncodeElementDefault returns true for its index, or when
 * its value differs from empty string, zero or null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for {@link PastStreamInfo}. Fields are written only when they differ from their
 * defaults, unless the format asks for defaults.
 */
public final class PastStreamInfoSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block runs, so the descriptor receives this instance and not
     * null.
     */
    public static final PastStreamInfoSerializer INSTANCE = new PastStreamInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.PastStreamInfo",
                INSTANCE, 5);
        generated.addElement("title", true);
        generated.addElement("durationSeconds", true);
        generated.addElement("viewCount", true);
        generated.addElement("hlsUrl", true);
        generated.addElement("thumbnailUrl", true);
        descriptor = generated;
    }

    /**
     * Order matches the element indices: title string, durationSeconds double, viewCount int, then
     * nullable strings for hlsUrl and thumbnailUrl.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringKSerializer string = StringKSerializer.INSTANCE;
        KSerializer nullableHlsUrl = SerializerUtils.nullable(string);
        KSerializer nullableThumbnailUrl = SerializerUtils.nullable(string);
        return new KSerializer[]{string, DoubleKSerializer.INSTANCE, IntKSerializer.INSTANCE, nullableHlsUrl, nullableThumbnailUrl};
    }

    /**
     * Loops until decodeElementIndex returns -1. For example, input with only title and viewCount
     * yields mask 1 | 4 = 5, with durationSeconds left at 0.0 and both URLs null.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PastStreamInfoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int mask = 0;
        int viewCount = 0;
        String title = null;
        String hlsUrl = null;
        String thumbnailUrl = null;
        double durationSeconds = 0.0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    title = input.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    durationSeconds = input.decodeDoubleElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    viewCount = input.decodeIntElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    // A null read still sets bit 8, so the mask tells an explicit null hlsUrl
                    // apart from a missing one; thumbnailUrl does the same with bit 0x10.
                    hlsUrl = (String) input.decodeNullableSerializableElement(descriptor, 3, StringKSerializer.INSTANCE, hlsUrl);
                    mask |= 8;
                    break;
                case 4:
                    thumbnailUrl = (String) input.decodeNullableSerializableElement(descriptor, 4, StringKSerializer.INSTANCE, thumbnailUrl);
                    mask |= 0x10;
                    break;
                // Any index outside -1 to 4 goes to SerialErrors.failUnknownIndex, and the method
                // then returns null without calling endStructure.
                default:
                    SerialErrors.failUnknownIndex(index);
                    return null;
            }
        }
        input.endStructure(descriptor);
        // The mask comes first, then the values in element index order.
        return new PastStreamInfo(mask, title, durationSeconds, viewCount, hlsUrl, thumbnailUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Asks the CompositeEncoder directly, per element index, whether to write defaults;
     * short-circuiting skips the value test when it answers true.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        PastStreamInfo info = (PastStreamInfo) value;
        SerialDescriptor descriptor = PastStreamInfoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        if (output.shouldEncodeElementDefault(descriptor, 0) || !ViewResolver.equalsNullSafe(info.title, "")) {
            output.encodeStringElement(descriptor, 0, info.title);
        }
        // Double.compare decides here, not !=, so -0.0 compares below 0.0 and is written, NaN is
        // written, and only exactly 0.0 is left out.
        if (output.shouldEncodeElementDefault(descriptor, 1) || Double.compare(info.durationSeconds, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 1, info.durationSeconds);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || info.viewCount != 0) {
            output.encodeIntElement(descriptor, 2, info.viewCount);
        }
        // Each URL is skipped only when null; an empty string is still written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || info.hlsUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringKSerializer.INSTANCE, info.hlsUrl);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || info.thumbnailUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringKSerializer.INSTANCE, info.thumbnailUrl);
        }
        output.endStructure(descriptor);
    }
}
