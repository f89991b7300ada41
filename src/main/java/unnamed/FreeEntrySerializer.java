package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Element indices are 0 entries, 1 available, 2 nextAt. The descriptor, childSerializers,
 * deserialize and serialize must all keep that order.
 */
public final class FreeEntrySerializer implements fy2 {

    public static final FreeEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        FreeEntrySerializer instance = new FreeEntrySerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.FreeEntry", instance, 3);
        // The true flag marks each element optional, so any of them may be absent from the input.
        serialDescriptor.l("entries", true);
        serialDescriptor.l("available", true);
        serialDescriptor.l("nextAt", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {fk3.a, c70.a, t36.K(s67.a)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int entries = 0;
        SerialDescriptor orientation = getDescriptor();
        z51 itemCount = decoder.c(orientation);
        int decoding = 1;
        String nextAt = null;
        // Bits 1, 2 and 4 record that entries, available and nextAt were read. Input holding only
        // nextAt gives 4; all three give 7.
        int seenMask = 0;
        boolean available = false;
        while (decoding != 0) {
            int decodeElementIndex = itemCount.u(orientation);
            if (decodeElementIndex == 0) {
                entries = itemCount.n(orientation, 0);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                available = itemCount.q(orientation, 1);
                seenMask |= 2;
            } else if (decodeElementIndex == 2) {
                nextAt = (String) itemCount.w(orientation, 2, s67.a, nextAt);
                seenMask |= 4;
            } else if (decodeElementIndex == -1) {
                decoding = 0;
            } else {
                // Any index other than 0, 1, 2 or -1 goes to cq2.g, and then null is returned
                // instead of a FreeEntry.
                cq2.g(decodeElementIndex);
                return null;
            }
        }
        itemCount.a(orientation);
        // The argument order here is mask, entries, nextAt, available, which differs from the
        // element order.
        return new FreeEntry(seenMask, entries, nextAt, available);
    }

    @Override
    public final void serialize(Encoder encoder, Object direction) {
        FreeEntry value = (FreeEntry) direction;
        String nextAt = value.nextAt;
        boolean available = value.available;
        int entries = value.entries;
        SerialDescriptor orientation = getDescriptor();
        a61 itemCount = encoder.c(orientation);
        // Defaults are written only when the format asks for them.
        if (itemCount.B(orientation) || entries != 0) {
            itemCount.j(0, entries, orientation);
        }
        if (itemCount.B(orientation) || available) {
            itemCount.o(orientation, 1, available);
        }
        if (itemCount.B(orientation) || nextAt != null) {
            itemCount.q(orientation, 2, s67.a, nextAt);
        }
        itemCount.a(orientation);
    }
}
