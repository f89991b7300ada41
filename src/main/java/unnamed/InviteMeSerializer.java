/*
 * Kotlinx serialization serializer for InviteMe, whose ten elements are all optional. The static
 * block builds the descriptor once, and childSerializers lists one serializer per element index in
 * the same order. deserialize reads elements in whatever order the decoder reports them and sets a
 * presence bit for each one. It passes that mask to the InviteMe constructor along with the
 * values. serialize writes elements in index order and skips those equal to their default unless
 * the encoder asks for defaults.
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

import kotlin.jvm.internal.Intrinsics;

public final class InviteMeSerializer implements GeneratedSerializer {
    public static final InviteMeSerializer INSTANCE = new InviteMeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is the fully qualified type name and 10 is the element count. The true
        // passed to each addElement marks that element optional, so inputs may leave it out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.InviteMe", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.addElement("code", true);
        pluginGeneratedSerialDescriptor.addElement("displayCode", true);
        pluginGeneratedSerialDescriptor.addElement("url", true);
        pluginGeneratedSerialDescriptor.addElement("shareText", true);
        pluginGeneratedSerialDescriptor.addElement("active", true);
        pluginGeneratedSerialDescriptor.addElement("invited", true);
        pluginGeneratedSerialDescriptor.addElement("claim", true);
        pluginGeneratedSerialDescriptor.addElement("canClaim", true);
        pluginGeneratedSerialDescriptor.addElement("claimDeadline", true);
        pluginGeneratedSerialDescriptor.addElement("claimDays", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer kSerializerNullable = InviteStateProvider.nullable(InviteClaimSerializer.INSTANCE);
        KSerializer kSerializerNullable2 = InviteStateProvider.nullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Index 5 uses a non-nullable claim serializer and index 6 a different, nullable one,
        // while index 8 is a nullable string. This order must stay aligned with the descriptor and
        // with both switch-like blocks below.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, InviteClaimSerializer2.INSTANCE, kSerializerNullable, booleanSerializer, kSerializerNullable2, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        // Each local starts at a zero value. An element missing from the input keeps that value,
        // and its mask bit stays clear.
        int claimDays = 0;
        String code = null;
        String displayCode = null;
        String url = null;
        String shareText = null;
        boolean active = false;
        InviteClaim invited = null;
        InviteClaimDetails claim = null;
        boolean canClaim = false;
        String claimDeadline = null;
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // Yields the next present element index, or -1 once the structure is exhausted, which
            // ends the loop.
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Element i sets bit 1 << i, so input holding only code and claimDays yields
                    // mask 1 | 512 = 513.
                    mask |= 1;
                    code = structureDecoder.decodeStringElement(serialDescriptor, 0);
                    break;
                case 1:
                    mask |= 2;
                    displayCode = structureDecoder.decodeStringElement(serialDescriptor, 1);
                    break;
                case 2:
                    mask |= 4;
                    url = structureDecoder.decodeStringElement(serialDescriptor, 2);
                    break;
                case 3:
                    mask |= 8;
                    shareText = structureDecoder.decodeStringElement(serialDescriptor, 3);
                    break;
                case 4:
                    active = structureDecoder.decodeBooleanElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    // The value read so far is passed in as the previous value, so the element
                    // serializer decides how a repeated element combines with the earlier one.
                    invited = (InviteClaim) structureDecoder.decodeSerializableElement(serialDescriptor, 5, InviteClaimSerializer2.INSTANCE, invited);
                    mask |= 32;
                    break;
                case 6:
                    claim = (InviteClaimDetails) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 6, InviteClaimSerializer.INSTANCE, claim);
                    mask |= 64;
                    break;
                case 7:
                    canClaim = structureDecoder.decodeBooleanElement(serialDescriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    claimDeadline = (String) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, claimDeadline);
                    mask |= 256;
                    break;
                case 9:
                    claimDays = structureDecoder.decodeIntElement(serialDescriptor, 9);
                    mask |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 that is not -1 goes to Assertions.unknownField. If
                    // that returns, the result is null and endStructure is skipped.
                    Assertions.unknownField(index);
                    return null;
            }
        }
        // Runs only after the loop ends on -1, closing the structure opened by beginStructure.
        structureDecoder.endStructure(serialDescriptor);
        return new InviteMe(mask, code, displayCode, url, shareText, active, invited, claim, canClaim, claimDeadline, claimDays);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        InviteMe inviteMe = (InviteMe) value;
        inviteMe.getClass();
        int claimDays = inviteMe.claimDays;
        String claimDeadline = inviteMe.claimDeadline;
        boolean canClaim = inviteMe.canClaim;
        InviteClaimDetails claim = inviteMe.claim;
        InviteClaim invited = inviteMe.invited;
        boolean active = inviteMe.active;
        String shareText = inviteMe.shareText;
        String url = inviteMe.url;
        String displayCode = inviteMe.displayCode;
        String code = inviteMe.code;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structuredEncoder = encoder.beginStructure(serialDescriptor);
        // Fields are written only when they differ from their defaults, unless defaults are forced.
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(code, "")) {
            structuredEncoder.encodeStringElement(serialDescriptor, 0, code);
        }
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(displayCode, "")) {
            structuredEncoder.encodeStringElement(serialDescriptor, 1, displayCode);
        }
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(url, "")) {
            structuredEncoder.encodeStringElement(serialDescriptor, 2, url);
        }
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(shareText, "")) {
            structuredEncoder.encodeStringElement(serialDescriptor, 3, shareText);
        }
        // active is written only when it is false or defaults are forced, so true is its default.
        // canClaim below is the reverse and is written only when true.
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !active) {
            structuredEncoder.encodeBooleanElement(serialDescriptor, 4, active);
        }
        // A fresh InviteClaim is built on each call for the comparison, so invited is omitted only
        // when it equals a default-constructed one.
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(invited, new InviteClaim())) {
            structuredEncoder.encodeSerializableElement(serialDescriptor, 5, InviteClaimSerializer2.INSTANCE, invited);
        }
        // claim and claimDeadline default to null, and any non-null value is written.
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || claim != null) {
            structuredEncoder.encodeNullableSerializableElement(serialDescriptor, 6, InviteClaimSerializer.INSTANCE, claim);
        }
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || canClaim) {
            structuredEncoder.encodeBooleanElement(serialDescriptor, 7, canClaim);
        }
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || claimDeadline != null) {
            structuredEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, claimDeadline);
        }
        // claimDays defaults to 7: a value of 7 is omitted and 14 is written, unless defaults are
        // forced.
        if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || claimDays != 7) {
            structuredEncoder.encodeIntElement(serialDescriptor, 9, claimDays);
        }
        structuredEncoder.endStructure(serialDescriptor);
    }
}
