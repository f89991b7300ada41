/*
 * Converts the drops config between its encoded form and DropsConfig2 objects through
 * kotlinx.serialization. One descriptor, built once in the static block, fixes the four element
 * names and their indices. childSerializers, deserialize and serialize all follow that same index
 * order. Decoding records in a bit mask which elements appeared and hands the mask to the
 * constructor, while encoding writes all four elements.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for the drops section of the remote config (DropsConfig2), written over the fields
 * and the defaults of its deserialization constructor. Every element is optional.
 */
public final class DropsConfig2Serializer implements GeneratedSerializer {
    public static final DropsConfig2Serializer INSTANCE = new DropsConfig2Serializer();
    private static final SerialDescriptor descriptor;

    static {
        // Each element is flagged optional, so input may leave any of them out, and the order they
        // are added in sets indices 0 to 3.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.DropsConfig", INSTANCE, 4);
        generated.addElement("beatSeconds", true);
        generated.addElement("idleMinutes", true);
        generated.addElement("webEarning", true);
        generated.addElement("claimPlatforms", true);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The entries must match the element indices, and slot 3 reuses the list serializer that
        // DropsConfig2 holds, the same one deserialize and serialize use.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE,
                (KSerializer) DropsConfig2.childSerializers[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit i is set once element i is decoded, so input with only beatSeconds and webEarning
        // gives mask 1 | 4 = 5, and the zero, false and null starting values stand in for the
        // elements that are absent.
        int mask = 0;
        int beatSeconds = 0;
        int idleMinutes = 0;
        boolean webEarning = false;
        List claimPlatforms = null;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            // Minus one is the decoder's signal that no elements remain.
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    beatSeconds = input.decodeIntElement(descriptor, 0);
                    break;
                case 1:
                    idleMinutes = input.decodeIntElement(descriptor, 1);
                    break;
                case 2:
                    webEarning = input.decodeBooleanElement(descriptor, 2);
                    break;
                case 3:
                    // The list decoded so far is passed back in, so a repeated key is decoded with
                    // the earlier list as its previous value.
                    claimPlatforms = (List) input.decodeSerializableElement(descriptor, 3,
                            (KSerializer) DropsConfig2.childSerializers[3].getValue(), claimPlatforms);
                    break;
                default:
                    SerialErrors.failUnknownIndex(index);
                    return null;
            }
            mask |= 1 << index;
        }
        input.endStructure(descriptor);
        return new DropsConfig2(mask, beatSeconds, idleMinutes, webEarning, claimPlatforms);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DropsConfig2 config = (DropsConfig2) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // All four elements are written every time, even when they hold the same values an absent
        // element would leave.
        output.encodeIntElement(descriptor, 0, config.beatSeconds);
        output.encodeIntElement(descriptor, 1, config.idleMinutes);
        output.encodeBooleanElement(descriptor, 2, config.webEarning);
        output.encodeSerializableElement(descriptor, 3, (KSerializer) DropsConfig2.childSerializers[3].getValue(), config.claimPlatforms);
        output.endStructure(descriptor);
    }
}
