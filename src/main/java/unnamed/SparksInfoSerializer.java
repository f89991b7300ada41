/*
 * Converts SparksInfo to and from a four-element kotlinx.serialization structure: amount (int),
 * message (string), and pinnedFrom and pinnedUntil (nullable strings), all optional. Decoding
 * records which indices it saw in a bit mask and passes it to the SparksInfo constructor with the
 * values. Encoding skips each element that holds its default unless the encoder asks for defaults.
 * Element indices 0 to 3 must stay in the order of the addElement calls, childSerializers and both
 * methods.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class SparksInfoSerializer implements GeneratedSerializer {
    public static final SparksInfoSerializer INSTANCE = new SparksInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // true on each addElement makes the element optional, so the input may omit any of them.
        PluginGeneratedSerialDescriptor mVar = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.SparksInfo", INSTANCE, 4);
        mVar.addElement("amount", true);
        mVar.addElement("message", true);
        mVar.addElement("pinnedFrom", true);
        mVar.addElement("pinnedUntil", true);
        descriptor = mVar;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer it2 = StringSerializer.INSTANCE;
        KSerializer serializer = Stacks.nullable(it2);
        KSerializer serializer1 = Stacks.nullable(it2);
        // The order matches indices 0 to 3. Only message uses the plain string serializer, so it
        // is the one string that is not nullable.
        return new KSerializer[]{IntSerializer.INSTANCE, it2, serializer, serializer1};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        int i2 = 0;
        String str2 = null;
        String str3 = null;
        String str = null;
        // Bit k is set when element k is decoded: amount 1, message 2, pinnedFrom 4, pinnedUntil
        // 8. For example, input with only amount and pinnedUntil gives 9.
        int i4 = 0;
        SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        while (z) {
            int n = dec.decodeElementIndex(serialDescriptor);
            if (n == -1) {
                z = false;
                continue;
            } else if (n != 0) {
                StringSerializer stringSerializer;
                int i22;
                if (n != 1) {
                    if (n != 2) {
                        if (n != 3) {
                            Assertions.failUnknown(n);
                            return null;
                        }
                        stringSerializer = StringSerializer.INSTANCE;
                        i22 = 3;
                        i = i4 | 8;
                        // The previously decoded value is passed back in, so a repeated index lets
                        // the decoder decide how to treat what it read first.
                        str2 = (String) dec.decodeNullableSerializableElement(serialDescriptor, i22, stringSerializer, str2);
                        i4 = i;
                    } else {
                        stringSerializer = StringSerializer.INSTANCE;
                        i22 = 2;
                        i = i4 | 4;
                        str3 = (String) dec.decodeNullableSerializableElement(serialDescriptor, i22, stringSerializer, str3);
                        i4 = i;
                    }
                } else {
                    str = dec.decodeStringElement(serialDescriptor, 1);
                    i4 |= 2;
                }
            } else {
                i2 = dec.decodeIntElement(serialDescriptor, 0);
                i4 |= 1;
            }
        }
        dec.endStructure(serialDescriptor);
        // The constructor arguments are message, mask, pinnedFrom, amount and pinnedUntil in that
        // order. Elements missing from the input arrive as 0 or null with their mask bit clear.
        return new SparksInfo(str, i4, str3, i2, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        boolean message;
        SparksInfo obj = (SparksInfo) value;
        String str2 = obj.pinnedUntil;
        String str = obj.pinnedFrom;
        String str22 = obj.message;
        int i = obj.amount;
        SerialDescriptor serialDescriptor = descriptor;
        // Each element check below asks this wrapper's shouldEncodeElementDefault. With amount 0,
        // an empty message and both pins null, no element is written unless that call returns
        // true.
        StructuredEncoder enc = new StructuredEncoder(encoder.beginStructure(serialDescriptor));
        // amount is written when defaults are requested or it differs from 0; the same flag is
        // reused for each later element.
        if (!enc.shouldEncodeElementDefault(serialDescriptor)) {
            if (i != 0) {
                message = true;
            } else {
                message = false;
            }
        } else {
            message = true;
        }
        if (message) {
            enc.encodeIntElement(0, i, serialDescriptor);
        }
        if (!enc.shouldEncodeElementDefault(serialDescriptor)) {
            // message counts as default when it equals the empty string, compared null-safely.
            if (!EffectRunner.equalsNullSafe(str22, "")) {
                message = true;
            } else {
                message = false;
            }
        } else {
            message = true;
        }
        if (message) {
            enc.encodeStringElement(serialDescriptor, 1, str22);
        }
        if (!enc.shouldEncodeElementDefault(serialDescriptor)) {
            // pinnedFrom and pinnedUntil count as default when null, and they are written through
            // the nullable string serializer to match childSerializers.
            if (str != null) {
                message = true;
            } else {
                message = false;
            }
        } else {
            message = true;
        }
        if (message) {
            enc.encodeSerializableElement(serialDescriptor, 2, Stacks.nullable(StringSerializer.INSTANCE), str);
        }
        if (!enc.shouldEncodeElementDefault(serialDescriptor)) {
            if (str2 != null) {
                message = true;
            } else {
                message = false;
            }
        } else {
            message = true;
        }
        if (message) {
            enc.encodeSerializableElement(serialDescriptor, 3, Stacks.nullable(StringSerializer.INSTANCE), str2);
        }
        enc.endStructure(serialDescriptor);
    }
}
