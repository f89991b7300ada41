/*
 * Converts SuggestedUser values to and from kotlinx.serialization's structured encoders, using a
 * descriptor of eleven elements in which only id is declared non-optional. deserialize reads
 * elements in whatever order the decoder yields them, collects one presence bit per element, and
 * hands the values plus the bit mask to the SuggestedUser constructor. serialize always writes id,
 * and writes every other element only when the format asks for defaults or the value differs from
 * its default. childSerializers lists serializers in the same index order as the descriptor's
 * elements.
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

public final class SuggestedUserSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; the static block below passes it to the descriptor, so this field
     * has to be initialized before that block runs, as its position ensures.
     */
    public static final SuggestedUserSerializer INSTANCE = new SuggestedUserSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The second argument of addElement marks an element optional, so every element except id
        // may be absent from the input; the count of 11 matches the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.SuggestedUser", INSTANCE, 11);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("username", true);
        pluginGeneratedSerialDescriptor.addElement("displayName", true);
        pluginGeneratedSerialDescriptor.addElement("avatarUrl", true);
        pluginGeneratedSerialDescriptor.addElement("followerCount", true);
        pluginGeneratedSerialDescriptor.addElement("isLive", true);
        pluginGeneratedSerialDescriptor.addElement("isFollowing", true);
        pluginGeneratedSerialDescriptor.addElement("followsYou", true);
        pluginGeneratedSerialDescriptor.addElement("supporter", true);
        pluginGeneratedSerialDescriptor.addElement("idVerified", true);
        pluginGeneratedSerialDescriptor.addElement("reason", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Position i gives the serializer for element i; nullable wrappers sit at 3, 8 and 10,
        // matching the nullable decode and encode calls for avatarUrl, supporter and reason.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, InviteStateProvider.nullable(StringSerializer.INSTANCE),
                IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE,
                InviteStateProvider.nullable(SupporterInfoSerializer.INSTANCE), BooleanSerializer.INSTANCE, InviteStateProvider.nullable(SuggestionReasonSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // i is only the loop flag: it drops to 0 when the decoder returns -1 for the end of the
        // structure.
        int i = 1;
        // seen gets bit 1 << index for each element read, e.g. input with id, username and isLive
        // gives 1 | 2 | 32 = 35.
        int seen = 0;
        boolean isLive = false;
        boolean isFollowing = false;
        boolean followsYou = false;
        boolean idVerified = false;
        int followerCount = 0;
        // Elements that never appear keep these starting values, and seen travels with them to the
        // constructor.
        String userKey = null;
        String username = null;
        String displayName = null;
        String avatarUrl = null;
        SupporterInfo supporter = null;
        SuggestionReason reason = null;
        while (i != 0) {
            // Elements may arrive in any order, and an element that appears twice is read again,
            // with the later assignment overwriting the earlier one.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    i = 0;
                    break;
                case 0:
                    userKey = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    username = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    displayName = composite.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    avatarUrl = (String)
                            composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, avatarUrl);
                    seen |= 8;
                    break;
                case 4:
                    followerCount = composite.decodeIntElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    isLive = composite.decodeBooleanElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    isFollowing = composite.decodeBooleanElement(serialDescriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    followsYou = composite.decodeBooleanElement(serialDescriptor, 7);
                    seen |= 128;
                    break;
                case 8:
                    supporter = (SupporterInfo)
                            composite.decodeNullableSerializableElement(serialDescriptor, 8, SupporterInfoSerializer.INSTANCE, supporter);
                    seen |= 256;
                    break;
                case 9:
                    idVerified = composite.decodeBooleanElement(serialDescriptor, 9);
                    seen |= 512;
                    break;
                case 10:
                    reason =
                            (SuggestionReason) composite.decodeNullableSerializableElement(serialDescriptor, 10, SuggestionReasonSerializer.INSTANCE, reason);
                    seen |= 1024;
                    break;
                default:
                    // An index outside 0 to 10 goes to Assertions.unknownField; if that call
                    // returns, the structure is not ended and null is returned.
                    Assertions.unknownField(index);
                    return null;
            }
        }
        // Runs only after the -1 marker, once the decoder has no more elements.
        composite.endStructure(serialDescriptor);
        return new SuggestedUser(
                seen,
                userKey,
                username,
                displayName,
                avatarUrl,
                followerCount,
                isLive,
                isFollowing,
                followsYou,
                supporter,
                idVerified,
                reason);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SuggestedUser value = (SuggestedUser) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // id is written unconditionally since it is the only non-optional element.
        composite.encodeStringElement(
                serialDescriptor,
                0,
                value.userKey);
        // For each optional element the format's shouldEncodeElementDefault is asked first; when
        // it says no, the element is skipped if it equals its default, so an empty username is
        // left out.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1)
                || !EffectRunner.equalsNullSafe(value.username, "")) {
            composite.encodeStringElement(
                    serialDescriptor,
                    1,
                    value.username);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2)
                || !EffectRunner.equalsNullSafe(value.displayName, "")) {
            composite.encodeStringElement(
                    serialDescriptor,
                    2,
                    value.displayName);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3)
                || value.avatarUrl != null) {
            composite.encodeNullableSerializableElement(
                    serialDescriptor,
                    3,
                    StringSerializer.INSTANCE,
                    value.avatarUrl);
        }
        // For example, followerCount 0 with defaults not requested writes nothing, so deserialize
        // later leaves bit 16 unset.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4)
                || value.followerCount != 0) {
            composite.encodeIntElement(serialDescriptor, 4, value.followerCount);
        }
        // Booleans are written only when true unless defaults are requested, because false is
        // their default.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5)
                || value.isLive) {
            composite.encodeBooleanElement(
                    serialDescriptor,
                    5,
                    value.isLive);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6)
                || value.isFollowing) {
            composite.encodeBooleanElement(
                    serialDescriptor,
                    6,
                    value.isFollowing);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7)
                || value.followsYou) {
            composite.encodeBooleanElement(
                    serialDescriptor,
                    7,
                    value.followsYou);
        }
        // A null supporter or reason is omitted the same way, so null is sent as absence rather
        // than as an explicit null unless defaults are requested.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 8)
                || value.supporter != null) {
            composite.encodeNullableSerializableElement(
                    serialDescriptor,
                    8,
                    SupporterInfoSerializer.INSTANCE,
                    value.supporter);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 9)
                || value.idVerified) {
            composite.encodeBooleanElement(
                    serialDescriptor,
                    9,
                    value.idVerified);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 10)
                || value.reason != null) {
            composite.encodeNullableSerializableElement(
                    serialDescriptor,
                    10,
                    SuggestionReasonSerializer.INSTANCE,
                    value.reason);
        }
        // Pairs with the beginStructure call above, closing the object on the encoder.
        composite.endStructure(serialDescriptor);
    }
}
