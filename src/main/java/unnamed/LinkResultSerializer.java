/*
 * Converts LinkResult to and from a kotlinx.serialization structure with a single required string
 * element, url. The descriptor built once in the static block is shared by getDescriptor,
 * serialize and deserialize. The element index 0 used in both directions must match its position
 * there.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class LinkResultSerializer implements GeneratedSerializer {
    public static final LinkResultSerializer INSTANCE = new LinkResultSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor mVar;
        // The element count 1 must equal the number of addElement calls below; false marks url as
        // not optional.
        mVar = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.LinkResult", INSTANCE, 1);
        mVar.addElement("url", false);
        descriptor = mVar;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Bit mask of decoded elements, handed to the LinkResult constructor with the value; it
        // stays 0 if the input carries no url.
        int i3 = 0;
        int i;
        String str = null;
        SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        while (z) {
            // -1 is the decoder's end-of-structure signal; indices arrive in whatever order the
            // format yields them.
            i = dec.decodeElementIndex(serialDescriptor);
            if (i == -1) {
                z = false;
            } else {
                if (i == 0) {
                    str = dec.decodeStringElement(serialDescriptor, 0);
                    i3 = 1;
                } else {
                    // Any index besides 0 is handed to failUnknown, and no LinkResult is built.
                    Assertions.failUnknown(i);
                    return null;
                }
            }
        }
        dec.endStructure(serialDescriptor);
        return new LinkResult(i3, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LinkResult obj = (LinkResult) value;
        SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder enc = encoder.beginStructure(serialDescriptor);
        enc.encodeStringElement(serialDescriptor, 0, obj.url);
        enc.endStructure(serialDescriptor);
    }
}
