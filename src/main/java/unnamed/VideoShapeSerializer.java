/*
 * Converts VideoShape to and from a structure of three optional elements. The descriptor is built
 * once and shared by both directions. deserialize takes elements in whatever order the decoder
 * gives them and ORs one mask bit per element seen. It then passes mask and values to the
 * constructor, so absent fields stay 0, 0 or null. serialize writes an element only when it
 * differs from its default or when defaults are requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for {@link VideoShape}. Element indices 0 to 2 are width, height and orientation,
 * the bits of the mask that VideoShape's constructor reads. Every element is optional.
 */
public final class VideoShapeSerializer implements GeneratedSerializer<VideoShape> {
    public static final VideoShapeSerializer INSTANCE = new VideoShapeSerializer();
    /**
     * Built in the static block after INSTANCE exists, since the descriptor is given INSTANCE as
     * its serializer.
     */
    private static final SerialDescriptor descriptor;

    static {
        // 3 is the element count; each addElement's true marks that element optional, so input may
        // omit it.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.VideoShape", INSTANCE, 3);
        generated.addElement("width", true);
        generated.addElement("height", true);
        generated.addElement("orientation", true);
        descriptor = generated;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order must match the element indices: two ints, then a string.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final VideoShape deserialize(Decoder decoder) {
        SerialDescriptor descriptor = VideoShapeSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Example: input holding only height 720 and orientation "portrait" leaves width 0 and
        // gives mask 2 | 4 = 6.
        int mask = 0;
        int width = 0;
        int height = 0;
        // Stays null when orientation is absent; bit 4 being clear records that.
        String orientation = null;
        boolean reading = true;
        while (reading) {
            // A repeated element overwrites the earlier value; its mask bit is already set.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    reading = false;
                    break;
                case 0:
                    width = input.decodeIntElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    height = input.decodeIntElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    orientation = input.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 goes to Assertions.throwUnknownIndex.
                    Assertions.throwUnknownIndex(index);
                    return null;
            }
        }
        // Ends the structure only after DECODE_DONE, before the object is built.
        input.endStructure(descriptor);
        return new VideoShape(orientation, mask, width, height);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, VideoShape value) {
        SerialDescriptor descriptor = VideoShapeSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // A field equal to its default (0, 0, "landscape") is left out unless defaults are asked for.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.width != 0) {
            output.encodeIntElement(descriptor, 0, value.width);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.height != 0) {
            output.encodeIntElement(descriptor, 1, value.height);
        }
        // equalsNullSafe compares the two without calling a method on orientation.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !ApiRoutes.equalsNullSafe(value.orientation, "landscape")) {
            output.encodeStringElement(descriptor, 2, value.orientation);
        }
        output.endStructure(descriptor);
    }
}
