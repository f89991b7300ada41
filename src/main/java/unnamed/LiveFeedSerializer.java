/*
 * Converts LiveFeed to and from kotlinx.serialization structures with two optional list elements:
 * "following" at index 0 and "popular" at index 1. Both directions take their element serializers
 * from the lazily created LiveFeed.childSerializers array, so the index order there must match the
 * descriptor.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LiveFeedSerializer implements fy2 {
    public static final LiveFeedSerializer INSTANCE = new LiveFeedSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.LiveFeed", INSTANCE, 2);
        // The true argument marks each element optional, so the input may omit either one.
        pluginGeneratedSerialDescriptor.addElement("following", true);
        pluginGeneratedSerialDescriptor.addElement("popular", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        vu3[] lazyArr = LiveFeed.childSerializers;
        return new KSerializer[]{(KSerializer) lazyArr[0].getValue(), (KSerializer) lazyArr[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        z51 beginStructure = new z51(decoder.beginStructure(serialDescriptor));
        vu3[] lazyArr = LiveFeed.childSerializers;
        List list = null;
        boolean z = true;
        // This is a bit mask of the elements read: 1 for following and 2 for popular. Input
        // holding only popular ends with i = 2 and list still null, and LiveFeed's constructor
        // receives that mask.
        int i = 0;
        List list2 = null;
        while (z) {
            // Element indices are read until -1 ends the structure. Any index other than 0, 1 or
            // -1 goes to Assertions.throwUnknownIndex.
            int decodeElementIndex = beginStructure.u(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        Assertions.throwUnknownIndex(decodeElementIndex);
                        return null;
                    }
                    list2 = (List) beginStructure.z(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), list2);
                    i |= 2;
                } else {
                    list = (List) beginStructure.z(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        // The structure is ended after the loop exits, just as serialize ends it after both
        // elements.
        beginStructure.a(serialDescriptor);
        return new LiveFeed(i, list, list2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LiveFeed liveFeed = (LiveFeed) obj;
        SerialDescriptor serialDescriptor = descriptor;
        a61 beginStructure = new a61(encoder.beginStructure(serialDescriptor));
        vu3[] lazyArr = LiveFeed.childSerializers;
        boolean shouldEncodeElementDefault = beginStructure.B(serialDescriptor);
        List list = liveFeed.following;
        // An element is written only when B asks for defaults or the value differs from eb2.X
        // under equalsNullSafe. A list equal to that default is left out.
        if (shouldEncodeElementDefault || !EffectRunner.equalsNullSafe(list, eb2.X)) {
            beginStructure.g(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
        }
        if (beginStructure.B(serialDescriptor) || !EffectRunner.equalsNullSafe(liveFeed.popular, eb2.X)) {
            beginStructure.g(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), liveFeed.popular);
        }
        beginStructure.a(serialDescriptor);
    }
}
