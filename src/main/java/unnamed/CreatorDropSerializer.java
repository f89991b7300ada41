/*
 * Converts CreatorDrop objects to and from kotlinx.serialization formats through a descriptor of
 * 22 named elements. Decoding accepts elements in any order the format yields, keeps each value in
 * a local, records each index it read as one bit of an int mask, and passes the mask and all
 * values to the CreatorDrop constructor. Encoding always writes id, and writes each other element
 * only when the wrapper's B check returns true or the value differs from the literal or fresh
 * object it is compared with. A field's element index is shared by the descriptor,
 * childSerializers, the decode switch and the encode calls, so all four must change together.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for {@link CreatorDrop}. Every field except {@code id} is optional and is written only
 * when it differs from its default, unless the format asks for defaults.
 */
public final class CreatorDropSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is initialized above the static block, so it is already assigned when the block
     * hands it to the descriptor; moving it below the block would pass null.
     */
    public static final CreatorDropSerializer INSTANCE = new CreatorDropSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count given here, 22, must equal the number of addElement calls below and
        // the length of the childSerializers array.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.CreatorDrop",
                INSTANCE, 22);
        // Elements get indices in the order they are added, so id is index 0 and counts is index
        // 21; id is the only element passed false for optional.
        generated.addElement("id", false);
        generated.addElement("itemName", true);
        generated.addElement("itemDescription", true);
        generated.addElement("game", true);
        generated.addElement("minAge", true);
        generated.addElement("minAccountDays", true);
        generated.addElement("requiredMinutes", true);
        generated.addElement("startsAt", true);
        generated.addElement("endsAt", true);
        generated.addElement("claimUntil", true);
        generated.addElement("codesTotal", true);
        generated.addElement("codesLeft", true);
        generated.addElement("relationship", true);
        generated.addElement("publisherName", true);
        generated.addElement("codeType", true);
        generated.addElement("status", true);
        generated.addElement("endReason", true);
        generated.addElement("pausedBy", true);
        generated.addElement("reviewNote", true);
        generated.addElement("proofNote", true);
        generated.addElement("extended", true);
        generated.addElement("counts", true);
        descriptor = generated;
    }

    /**
     * Returns one serializer per element index in descriptor order: plain strings for most text
     * fields, nullable string wrappers at 9, 13, 16 and 17, ints at 4, 5, 6, 10 and 11, a boolean
     * at 20, and GameSerializer and DropCountsSerializer at 3 and 21.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringKSerializer string = StringKSerializer.INSTANCE;
        KSerializer nullableClaimUntil = SerializerUtils.nullable(string);
        KSerializer nullablePublisherName = SerializerUtils.nullable(string);
        KSerializer nullableEndReason = SerializerUtils.nullable(string);
        KSerializer nullablePausedBy = SerializerUtils.nullable(string);
        KSerializer[] serializers = new KSerializer[22];
        serializers[0] = string;
        serializers[1] = string;
        serializers[2] = string;
        serializers[3] = GameSerializer.INSTANCE;
        IntKSerializer integer = IntKSerializer.INSTANCE;
        serializers[4] = integer;
        serializers[5] = integer;
        serializers[6] = integer;
        serializers[7] = string;
        serializers[8] = string;
        serializers[9] = nullableClaimUntil;
        serializers[10] = integer;
        serializers[11] = integer;
        serializers[12] = string;
        serializers[13] = nullablePublisherName;
        serializers[14] = string;
        serializers[15] = string;
        serializers[16] = nullableEndReason;
        serializers[17] = nullablePausedBy;
        serializers[18] = string;
        serializers[19] = string;
        serializers[20] = BooleanKSerializer.INSTANCE;
        serializers[21] = DropCountsSerializer.INSTANCE;
        return serializers;
    }

    /**
     * Reads elements until the decoder reports -1, so input may omit or reorder optional elements.
     * For example, input holding only id and status leaves mask 0x1 | 0x8000 = 0x8001, and every
     * other local keeps its starting null, 0 or false.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CreatorDropSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String pausedBy = null;
        String endReason = null;
        String publisherName = null;
        DropCounts counts = null;
        String claimUntil = null;
        // Bit n is set once element n has been read; indices 0 to 21 fit in the low 22 bits.
        int mask = 0;
        String id = null;
        String itemName = null;
        String itemDescription = null;
        Game game = null;
        int minAge = 0;
        int minAccountDays = 0;
        int requiredMinutes = 0;
        String startsAt = null;
        String endsAt = null;
        int codesTotal = 0;
        int codesLeft = 0;
        String relationship = null;
        // Only index -1 clears this; a recognized index keeps looping, and an unrecognized one
        // leaves the method.
        boolean reading = true;
        String codeType = null;
        String status = null;
        String reviewNote = null;
        String proofNote = null;
        boolean extended = false;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    itemName = input.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    itemDescription = input.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    // The game decoded so far, null at first, is passed as the previous value, so
                    // a repeated game element receives the earlier result.
                    game = (Game) input.decodeSerializableElement(descriptor, 3, GameSerializer.INSTANCE, game);
                    mask |= 8;
                    break;
                case 4:
                    minAge = input.decodeIntElement(descriptor, 4);
                    mask |= 0x10;
                    break;
                case 5:
                    minAccountDays = input.decodeIntElement(descriptor, 5);
                    mask |= 0x20;
                    break;
                case 6:
                    requiredMinutes = input.decodeIntElement(descriptor, 6);
                    mask |= 0x40;
                    break;
                case 7:
                    startsAt = input.decodeStringElement(descriptor, 7);
                    mask |= 0x80;
                    break;
                case 8:
                    endsAt = input.decodeStringElement(descriptor, 8);
                    mask |= 0x100;
                    break;
                case 9:
                    // A null read here still sets bit 0x200, so the mask tells an explicit null
                    // apart from an absent claimUntil; indices 13, 16 and 17 behave the same way.
                    claimUntil = (String) input.decodeNullableSerializableElement(descriptor, 9, StringKSerializer.INSTANCE, claimUntil);
                    mask |= 0x200;
                    break;
                case 10:
                    codesTotal = input.decodeIntElement(descriptor, 10);
                    mask |= 0x400;
                    break;
                case 11:
                    codesLeft = input.decodeIntElement(descriptor, 11);
                    mask |= 0x800;
                    break;
                case 12:
                    relationship = input.decodeStringElement(descriptor, 12);
                    mask |= 0x1000;
                    break;
                case 13:
                    publisherName = (String) input.decodeNullableSerializableElement(descriptor, 13, StringKSerializer.INSTANCE, publisherName);
                    mask |= 0x2000;
                    break;
                case 14:
                    codeType = input.decodeStringElement(descriptor, 14);
                    mask |= 0x4000;
                    break;
                case 15:
                    status = input.decodeStringElement(descriptor, 15);
                    mask |= 0x8000;
                    break;
                case 16:
                    endReason = (String) input.decodeNullableSerializableElement(descriptor, 16, StringKSerializer.INSTANCE, endReason);
                    mask |= 0x10000;
                    break;
                case 17:
                    pausedBy = (String) input.decodeNullableSerializableElement(descriptor, 17, StringKSerializer.INSTANCE, pausedBy);
                    mask |= 0x20000;
                    break;
                case 18:
                    reviewNote = input.decodeStringElement(descriptor, 18);
                    mask |= 0x40000;
                    break;
                case 19:
                    proofNote = input.decodeStringElement(descriptor, 19);
                    mask |= 0x80000;
                    break;
                case 20:
                    extended = input.decodeBooleanElement(descriptor, 20);
                    mask |= 0x100000;
                    break;
                case 21:
                    counts = (DropCounts) input.decodeSerializableElement(descriptor, 21, DropCountsSerializer.INSTANCE, counts);
                    mask |= 0x200000;
                    break;
                // Any index outside -1 to 21 goes to SerialErrors.failUnknownIndex, after which
                // the method returns null without calling endStructure or building a CreatorDrop.
                default:
                    SerialErrors.failUnknownIndex(index);
                    return null;
            }
        }
        input.endStructure(descriptor);
        // Arguments follow the constructor's order, mask first and then the fields in index order;
        // any element whose bit is clear arrives as its starting placeholder.
        return new CreatorDrop(mask, id, itemName, itemDescription, game, minAge, minAccountDays, requiredMinutes, startsAt,
                endsAt, claimUntil, codesTotal, codesLeft, relationship, publisherName, codeType, status, endReason, pausedBy,
                reviewNote, proofNote, extended, counts);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes elements in index order. Each optional element calls B on the wrapper first, and
     * because || short-circuits, the value comparison runs only when B returns false. An element
     * skipped here is absent from the output, so decoding that output leaves its mask bit clear.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        CreatorDrop drop = (CreatorDrop) value;
        SerialDescriptor descriptor = CreatorDropSerializer.descriptor;
        // Every element call below, including B and j, goes through this wrapper and not through
        // the raw composite encoder.
        StructuredEncoder output = new StructuredEncoder(encoder.beginStructure(descriptor));
        // id has no default check and is written for every drop.
        output.encodeStringElement(descriptor, 0, drop.id);
        // When B returns false, an itemName of "" is left out, while "Sword" is written at index
        // 1; the other string fields tested against "" work the same way.
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.itemName, "")) {
            output.encodeStringElement(descriptor, 1, drop.itemName);
        }
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.itemDescription, "")) {
            output.encodeStringElement(descriptor, 2, drop.itemDescription);
        }
        // Each call builds a new Game and compares it with drop.game through equalsNullSafe, so a
        // game equal to a fresh Game is left out.
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.game, new Game())) {
            output.encodeSerializableElement(descriptor, 3, GameSerializer.INSTANCE, drop.game);
        }
        // The int fields are tested against fixed literals, 13 here, 7 for minAccountDays and 30
        // for requiredMinutes, then passed to j with the index first; minAge 13 is skipped when B
        // returns false, while minAge 18 is written.
        if (output.B(descriptor) || drop.minAge != 13) {
            output.j(4, drop.minAge, descriptor);
        }
        if (output.B(descriptor) || drop.minAccountDays != 7) {
            output.j(5, drop.minAccountDays, descriptor);
        }
        if (output.B(descriptor) || drop.requiredMinutes != 30) {
            output.j(6, drop.requiredMinutes, descriptor);
        }
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.startsAt, "")) {
            output.encodeStringElement(descriptor, 7, drop.startsAt);
        }
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.endsAt, "")) {
            output.encodeStringElement(descriptor, 8, drop.endsAt);
        }
        // Nullable strings are skipped only when null, so an empty but non-null claimUntil is
        // still written.
        if (output.B(descriptor) || drop.claimUntil != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringKSerializer.INSTANCE, drop.claimUntil);
        }
        if (output.B(descriptor) || drop.codesTotal != 0) {
            output.j(10, drop.codesTotal, descriptor);
        }
        if (output.B(descriptor) || drop.codesLeft != 0) {
            output.j(11, drop.codesLeft, descriptor);
        }
        // These text fields are tested against non-empty literals: "developer" here,
        // "publisher_item_code" for codeType and "draft" for status. A relationship of "publisher"
        // is written.
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.relationship, "developer")) {
            output.encodeStringElement(descriptor, 12, drop.relationship);
        }
        if (output.B(descriptor) || drop.publisherName != null) {
            output.encodeNullableSerializableElement(descriptor, 13, StringKSerializer.INSTANCE, drop.publisherName);
        }
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.codeType, "publisher_item_code")) {
            output.encodeStringElement(descriptor, 14, drop.codeType);
        }
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.status, "draft")) {
            output.encodeStringElement(descriptor, 15, drop.status);
        }
        if (output.B(descriptor) || drop.endReason != null) {
            output.encodeNullableSerializableElement(descriptor, 16, StringKSerializer.INSTANCE, drop.endReason);
        }
        if (output.B(descriptor) || drop.pausedBy != null) {
            output.encodeNullableSerializableElement(descriptor, 17, StringKSerializer.INSTANCE, drop.pausedBy);
        }
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.reviewNote, "")) {
            output.encodeStringElement(descriptor, 18, drop.reviewNote);
        }
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.proofNote, "")) {
            output.encodeStringElement(descriptor, 19, drop.proofNote);
        }
        // When B returns false, extended is written only when true; false is left out.
        if (output.B(descriptor) || drop.extended) {
            output.encodeBooleanElement(descriptor, 20, drop.extended);
        }
        // As with game, counts is compared with a freshly built DropCounts.
        if (output.B(descriptor) || !ViewResolver.equalsNullSafe(drop.counts, new DropCounts())) {
            output.encodeSerializableElement(descriptor, 21, DropCountsSerializer.INSTANCE, drop.counts);
        }
        output.endStructure(descriptor);
    }
}
