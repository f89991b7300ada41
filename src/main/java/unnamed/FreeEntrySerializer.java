/*
 * Serializes and deserializes FreeEntry as a three-field structure: an int entries, a boolean
 * available and a nullable String nextAt, at element indices 0, 1 and 2. The static descriptor
 * fixes that index order, and childSerializers lists the element serializers in the same order.
 * deserialize records which fields were present in a bitmask that it passes to the FreeEntry
 * constructor.
 */
package unnamed;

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
import kotlinx.serialization.internal.StringSerializer;

public final class FreeEntrySerializer implements GeneratedSerializer {

    /**
     * Single shared instance, created first because the descriptor is given it as its serializer.
     */
    public static final FreeEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        FreeEntrySerializer instance = new FreeEntrySerializer();
        INSTANCE = instance;
        // Each addElement passes true, marking all three elements optional, so input may leave out
        // any of them.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.FreeEntry", instance, 3);
        serialDescriptor.addElement("entries", true);
        serialDescriptor.addElement("available", true);
        serialDescriptor.addElement("nextAt", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Positions match the descriptor, and index 2 wraps StringSerializer in
        // InviteStateProvider.nullable because nextAt may be null.
        return new KSerializer[] {IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, InviteStateProvider.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int entries = 0;
        SerialDescriptor orientation = getDescriptor();
        CompositeDecoder itemCount = decoder.beginStructure(orientation);
        // decoding stays 1 until decodeElementIndex returns -1, the kotlinx.serialization end
        // marker; elements may arrive in any order and each is read by its index.
        int decoding = 1;
        String nextAt = null;
        // seenMask gets bit 1 for entries, 2 for available and 4 for nextAt, so input with only
        // available and nextAt yields 6; absent fields keep 0, false and null.
        int seenMask = 0;
        boolean available = false;
        while (decoding != 0) {
            int decodeElementIndex = itemCount.decodeElementIndex(orientation);
            if (decodeElementIndex == 0) {
                entries = itemCount.decodeIntElement(orientation, 0);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                available = itemCount.decodeBooleanElement(orientation, 1);
                seenMask |= 2;
            } else if (decodeElementIndex == 2) {
                // The current nextAt is passed as the previous value, so a repeated key gives the
                // decoder what was read before.
                nextAt = (String) itemCount.decodeNullableSerializableElement(orientation, 2, StringSerializer.INSTANCE, nextAt);
                seenMask |= 4;
            } else if (decodeElementIndex == -1) {
                decoding = 0;
            } else {
                // Any index other than 0, 1, 2 or -1 goes to Assertions.throwUnknownElement, and then null is returned
                // instead of a FreeEntry.
                Assertions.throwUnknownElement(decodeElementIndex);
                return null;
            }
        }
        // endStructure runs only after the loop ends on -1.
        itemCount.endStructure(orientation);
        // The constructor's argument order is mask, entries, nextAt, available, which differs from
        // the descriptor order.
        return new FreeEntry(seenMask, entries, nextAt, available);
    }

    @Override
    public final void serialize(Encoder encoder, Object direction) {
        FreeEntry value = (FreeEntry) direction;
        String nextAt = value.nextAt;
        boolean available = value.available;
        int entries = value.entries;
        SerialDescriptor orientation = getDescriptor();
        CompositeEncoder itemCount = encoder.beginStructure(orientation);
        // Defaults are written only when the format asks for them.
        if (itemCount.shouldEncodeElementDefault(orientation, 0) || entries != 0) {
            itemCount.encodeIntElement(orientation, 0, entries);
        }
        if (itemCount.shouldEncodeElementDefault(orientation, 1) || available) {
            itemCount.encodeBooleanElement(orientation, 1, available);
        }
        if (itemCount.shouldEncodeElementDefault(orientation, 2) || nextAt != null) {
            itemCount.encodeNullableSerializableElement(orientation, 2, StringSerializer.INSTANCE, nextAt);
        }
        itemCount.endStructure(orientation);
    }
}
