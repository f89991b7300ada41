/*
 * Serializes OwnLive with three elements: a required string id, an int viewers and a nullable
 * string startedAt, which are both optional. Deserialization loops over the element indices that
 * the decoder reports, stores each value and records its presence in a bitmask. The bitmask then
 * goes to the OwnLive constructor. Serialization always writes id and writes the other two only
 * under the conditions below.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OwnLiveSerializer implements fy2 {
    public static final OwnLiveSerializer INSTANCE = new OwnLiveSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indices 0, 1 and 2 follow the order of addElement below. deserialize, serialize
        // and childSerializers all rely on that order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.OwnLive", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        // true marks viewers and startedAt as optional, so input may omit them. id, marked false,
        // may not be omitted.
        pluginGeneratedSerialDescriptor.addElement("viewers", true);
        pluginGeneratedSerialDescriptor.addElement("startedAt", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        s67 stringSerializer = s67.a;
        KSerializer nullableString = t36.K(stringSerializer);
        // The order matches the element indices: a plain string for id, fk3.a for viewers, and a
        // nullable wrapper for startedAt.
        return new KSerializer[]{stringSerializer, fk3.a, nullableString};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        z51 beginStructure = new z51(decoder.beginStructure(serialDescriptor));
        String str = null;
        int viewers = 0;
        String startedAt = null;
        // Presence mask with bit 1 for id, 2 for viewers and 4 for startedAt. For example, input
        // with only id and startedAt gives 5.
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.u(serialDescriptor);
            // -1 ends the loop. Fields never seen stay at their starting values: a null id, 0
            // viewers and a null startedAt.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.s(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                viewers = beginStructure.n(serialDescriptor, 1);
                i |= 2;
            } else if (decodeElementIndex != 2) {
                // Any index outside 0–2 goes to SerialErrors.unknownField, and the method then
                // returns null without finishing the structure.
                SerialErrors.unknownField(decodeElementIndex);
                return null;
            } else {
                // The value already decoded is passed in as the previous value, so a repeated
                // startedAt element replaces it.
                startedAt = (String) beginStructure.w(serialDescriptor, 2, s67.a, startedAt);
                i |= 4;
            }
        }
        beginStructure.a(serialDescriptor);
        return new OwnLive(i, viewers, str, startedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OwnLive ownLive = (OwnLive) obj;
        SerialDescriptor serialDescriptor = descriptor;
        a61 beginStructure = new a61(encoder.beginStructure(serialDescriptor));
        String str = ownLive.id;
        String str2 = ownLive.startedAt;
        int i = ownLive.viewers;
        beginStructure.p(serialDescriptor, 0, str);
        // viewers is written only if B(descriptor) is true or the count is non-zero. A 0 count is
        // therefore left out unless B says otherwise.
        if (beginStructure.B(serialDescriptor) || i != 0) {
            beginStructure.j(1, i, serialDescriptor);
        }
        // The same rule applies to startedAt: a null value is left out unless B(descriptor) is
        // true.
        if (beginStructure.B(serialDescriptor) || str2 != null) {
            beginStructure.q(serialDescriptor, 2, s67.a, str2);
        }
        beginStructure.a(serialDescriptor);
    }
}
