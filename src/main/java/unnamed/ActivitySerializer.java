/*
 * Converts an Activity2 to and from its structured form with kotlinx.serialization. The static
 * descriptor fixes seven elements in index order, and childSerializers, deserialize and serialize
 * all rely on that order. deserialize reads elements in whatever order the decoder reports them
 * and records each one in a bit mask that it passes to Activity2's constructor. serialize always
 * writes id and type, and writes the rest only when they differ from their defaults or the encoder
 * asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The serializer of an activity item (Activity2) as GET /v1/me/activity sends it: id and type
 * required; the actor, the clip, the live session, createdAt and read optional. The presence
 * mask it builds is the one Activity2's constructor reads.
 */
public final class ActivitySerializer implements GeneratedSerializer {
    /**
     * The single instance; ActivityCompanion.serializer returns it, and the descriptor below is
     * built with it.
     */
    public static final ActivitySerializer INSTANCE = new ActivitySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element order are what the decoder matches on. The second argument
        // of addElement marks id and type as required and the other five elements as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.Activity", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("actor", true);
        pluginGeneratedSerialDescriptor.addElement("clip", true);
        pluginGeneratedSerialDescriptor.addElement("session", true);
        pluginGeneratedSerialDescriptor.addElement("createdAt", true);
        pluginGeneratedSerialDescriptor.addElement("read", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries are in element order: indices 0 and 1 are strings, 2 to 5 are nullable, and 6 is
        // a plain boolean.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                InviteStateProvider.nullable(UserProfile.Companion.serializer()),
                InviteStateProvider.nullable(ClipItem.Companion.serializer()),
                InviteStateProvider.nullable(LiveSession.serializer()),
                InviteStateProvider.nullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean more = true;
        // Bit n of seen records element n. For input carrying only id, type and read, seen ends as
        // 1 | 2 | 64 = 67.
        int seen = 0;
        String id = null;
        String type = null;
        UserProfile actor = null;
        ClipItem clip = null;
        LiveSession session = null;
        String createdAt = null;
        boolean read = false;
        while (more) {
            // The decoder returns -1 once no elements remain, which ends the loop.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    more = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    type = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // When the key is absent, actor stays null and bit 4 stays clear; an explicit
                    // null still sets bit 4.
                    actor = (UserProfile) composite.decodeNullableSerializableElement(serialDescriptor, 2, UserProfile.Companion.serializer(), actor);
                    seen |= 4;
                    break;
                case 3:
                    clip = (ClipItem) composite.decodeNullableSerializableElement(serialDescriptor, 3, ClipItem.Companion.serializer(), clip);
                    seen |= 8;
                    break;
                case 4:
                    session = (LiveSession) composite.decodeNullableSerializableElement(serialDescriptor, 4, LiveSession.serializer(), session);
                    seen |= 16;
                    break;
                case 5:
                    createdAt = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, createdAt);
                    seen |= 32;
                    break;
                case 6:
                    // read keeps false when the key is absent, and bit 64 then stays clear.
                    read = composite.decodeBooleanElement(serialDescriptor, 6);
                    seen |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 goes to Assertions.unknownField with that index.
                    Assertions.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // id and type are still null here if the input lacked them. The mask passed alongside
        // shows the constructor which values were read.
        return new Activity2(seen, id, type, actor, clip, session, createdAt, read);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Activity2 value = (Activity2) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // id and type have no default check, so they are written on every call.
        composite.encodeStringElement(serialDescriptor, 0, value.id);
        composite.encodeStringElement(serialDescriptor, 1, value.type);
        // The optional fields are written when they differ from their defaults (null, false).
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.actor != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, UserProfile.Companion.serializer(), value.actor);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.clip != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, ClipItem.Companion.serializer(), value.clip);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || value.session != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, LiveSession.serializer(), value.session);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || value.createdAt != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.createdAt);
        }
        // Under a default configuration, an item with no actor, clip, session or createdAt and
        // read false is written as id and type only. Decoding that output gives the same defaults
        // back.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || value.read) {
            composite.encodeBooleanElement(serialDescriptor, 6, value.read);
        }
        composite.endStructure(serialDescriptor);
    }
}
