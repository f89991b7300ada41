/*
 * Converts LiveSession to and from any kotlinx.serialization format as a structure of 27 elements.
 * The static block builds the descriptor once. childSerializers lists the serializer for each
 * element in index order, taking the list and map ones lazily from LiveSession.SERIALIZERS at
 * indices 14, 15, 24 and 26. deserialize reads elements in whatever order the decoder yields them,
 * records each arrival in a bit mask, and passes the mask and all values to LiveSession's
 * constructor. serialize writes id and host unconditionally, and writes every other element only
 * when it differs from the value it is compared against, or when the encoder asks for defaults.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

/**
 * Serializer for {@link LiveSession}. Element n is the n-th parameter of LiveSession's
 * deserialization constructor and bit n of the mask it receives. Only id (0) and host (1) are
 * required; LiveSession gives every other absent field its default. A field equal to its default
 * is written only when the format asks for defaults.
 */
public final class LiveSessionSerializer implements GeneratedSerializer<LiveSession> {
    /**
     * Shared instance that both companions return. It is declared before the static block, and
     * static initializers run in textual order, so it is already set when the descriptor receives
     * it as its generated serializer.
     */
    public static final LiveSessionSerializer INSTANCE = new LiveSessionSerializer();
    /**
     * Built once in the static block and read by every deserialize, serialize and getDescriptor
     * call.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The 27 must equal the number of addElement calls below, the length of the
        // childSerializers array and the indices handled in deserialize and serialize. Adding a
        // field means changing all four together. The first argument is the serial name the
        // descriptor reports.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.LiveSession", INSTANCE, 27);
        // The order of the addElement calls fixes each element's index. The false here marks id as
        // required, in the same way as host on the next line.
        generated.addElement("id", false);
        generated.addElement("host", false);
        // true marks this element and every one after it as optional, so input may leave them out,
        // and their mask bits then stay clear.
        generated.addElement("title", true);
        generated.addElement("platform", true);
        generated.addElement("watchUrl", true);
        generated.addElement("status", true);
        generated.addElement("startedAt", true);
        generated.addElement("endedAt", true);
        generated.addElement("viewerCount", true);
        generated.addElement("peakViewerCount", true);
        generated.addElement("viewCount", true);
        generated.addElement("chatEnabled", true);
        generated.addElement("slowModeSeconds", true);
        generated.addElement("followersOnlyChat", true);
        generated.addElement("reactionCounts", true);
        generated.addElement("cohosts", true);
        generated.addElement("myRole", true);
        generated.addElement("shareUrl", true);
        generated.addElement("playback", true);
        generated.addElement("sparksEnabled", true);
        generated.addElement("sparks", true);
        generated.addElement("thumbnailUrl", true);
        generated.addElement("video", true);
        generated.addElement("pastStream", true);
        generated.addElement("drops", true);
        generated.addElement("promoted", true);
        generated.addElement("blockedWords", true);
        descriptor = generated;
    }

    /**
     * Position n of the returned array must hold the serializer for element n. The getNullable
     * wrappers let elements 4, 6, 7, 17, 18, 20 to 23, 25 and 26 carry an explicit null. Every
     * other element needs a non-null value.
     */
    @Override
    public final KSerializer<?>[] childSerializers() {
        // SERIALIZERS holds lazily made serializers indexed by element. Only slots 14, 15, 24 and
        // 26 are read here and in the two methods below.
        LazyValue[] serializers = LiveSession.SERIALIZERS;
        KSerializer string = StringSerializer.INSTANCE;
        // Element 26's serializer is wrapped in getNullable and element 24's is not, so
        // blockedWords accepts null but drops does not.
        return new KSerializer[]{
                string,
                UserProfile.Companion.serializer(),
                string,
                string,
                BuiltinSerializersKt.getNullable(string),
                string,
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string),
                IntSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                (KSerializer) serializers[14].getValue(),
                (KSerializer) serializers[15].getValue(),
                string,
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(Playback.Companion.serializer()),
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(Sparks.Companion.serializer()),
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(VideoShapeSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(PastStreamInfoSerializer.INSTANCE),
                (KSerializer) serializers[24].getValue(),
                BuiltinSerializersKt.getNullable(Promotion.Companion.serializer()),
                BuiltinSerializersKt.getNullable((KSerializer) serializers[26].getValue())};
    }

    /**
     * Decodes by asking the decoder for the next element index until it answers DECODE_DONE. For
     * example, input with only id, host and viewerCount sets bits 0, 1 and 8, giving a mask of
     * 0x103. Every other local then keeps its initial value, and LiveSession decides from the
     * clear bits what to put in place of those values.
     */
    @Override
    public final LiveSession deserialize(Decoder decoder) {
        SerialDescriptor descriptor = LiveSessionSerializer.descriptor;
        LazyValue[] serializers = LiveSession.SERIALIZERS;
        KSerializer string = StringSerializer.INSTANCE;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit n is set once element n has been read; LiveSession chooses defaults from it.
        int mask = 0;
        // These initial nulls, zeros and falses are what the constructor receives for any element
        // that never arrives, together with that element's clear mask bit.
        String id = null;
        UserProfile host = null;
        String title = null;
        String platform = null;
        String watchUrl = null;
        String status = null;
        String startedAt = null;
        String endedAt = null;
        int viewerCount = 0;
        int peakViewerCount = 0;
        int viewCount = 0;
        boolean chatEnabled = false;
        int slowModeSeconds = 0;
        boolean followersOnlyChat = false;
        Map reactionCounts = null;
        List cohosts = null;
        String myRole = null;
        String shareUrl = null;
        Playback playback = null;
        boolean sparksEnabled = false;
        Sparks sparks = null;
        String thumbnailUrl = null;
        VideoShape video = null;
        PastStreamInfo pastStream = null;
        List drops = null;
        Promotion promoted = null;
        List blockedWords = null;
        // The loop ends only when the decoder reports DECODE_DONE. Any unknown index leaves the
        // method through the default case.
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // Indices may come in any order and may repeat. A repeated element overwrites its
            // local, and its bit is simply set again.
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(descriptor, 0);
                    mask |= 0x1;
                    break;
                case 1:
                    // The current host is passed as the previous value. It is null the first time
                    // element 1 is seen.
                    host = (UserProfile) input.decodeSerializableElement(descriptor, 1, UserProfile.Companion.serializer(), host);
                    mask |= 0x2;
                    break;
                case 2:
                    title = input.decodeStringElement(descriptor, 2);
                    mask |= 0x4;
                    break;
                case 3:
                    platform = input.decodeStringElement(descriptor, 3);
                    mask |= 0x8;
                    break;
                case 4:
                    // A nullable element that arrives as an explicit null still sets its bit. An
                    // explicit null and an absent key therefore differ only in the mask.
                    watchUrl = (String) input.decodeNullableSerializableElement(descriptor, 4, string, watchUrl);
                    mask |= 0x10;
                    break;
                case 5:
                    status = input.decodeStringElement(descriptor, 5);
                    mask |= 0x20;
                    break;
                case 6:
                    startedAt = (String) input.decodeNullableSerializableElement(descriptor, 6, string, startedAt);
                    mask |= 0x40;
                    break;
                case 7:
                    endedAt = (String) input.decodeNullableSerializableElement(descriptor, 7, string, endedAt);
                    mask |= 0x80;
                    break;
                case 8:
                    // Each bit is 1 shifted left by the element index, so element 8 gives 0x100
                    // and element 26 gives 0x4000000.
                    viewerCount = input.decodeIntElement(descriptor, 8);
                    mask |= 0x100;
                    break;
                case 9:
                    peakViewerCount = input.decodeIntElement(descriptor, 9);
                    mask |= 0x200;
                    break;
                case 10:
                    viewCount = input.decodeIntElement(descriptor, 10);
                    mask |= 0x400;
                    break;
                case 11:
                    chatEnabled = input.decodeBooleanElement(descriptor, 11);
                    mask |= 0x800;
                    break;
                case 12:
                    slowModeSeconds = input.decodeIntElement(descriptor, 12);
                    mask |= 0x1000;
                    break;
                case 13:
                    followersOnlyChat = input.decodeBooleanElement(descriptor, 13);
                    mask |= 0x2000;
                    break;
                case 14:
                    // The lazy serializer is fetched from SERIALIZERS[14] each time element 14
                    // appears, and it must decode to a Map.
                    reactionCounts = (Map) input.decodeSerializableElement(descriptor, 14, (KSerializer) serializers[14].getValue(), reactionCounts);
                    mask |= 0x4000;
                    break;
                case 15:
                    cohosts = (List) input.decodeSerializableElement(descriptor, 15, (KSerializer) serializers[15].getValue(), cohosts);
                    mask |= 0x8000;
                    break;
                case 16:
                    // myRole is decoded as a non-null string, unlike shareUrl on the next element,
                    // which may be null.
                    myRole = input.decodeStringElement(descriptor, 16);
                    mask |= 0x10000;
                    break;
                case 17:
                    shareUrl = (String) input.decodeNullableSerializableElement(descriptor, 17, string, shareUrl);
                    mask |= 0x20000;
                    break;
                case 18:
                    playback = (Playback) input.decodeNullableSerializableElement(descriptor, 18, Playback.Companion.serializer(), playback);
                    mask |= 0x40000;
                    break;
                case 19:
                    sparksEnabled = input.decodeBooleanElement(descriptor, 19);
                    mask |= 0x80000;
                    break;
                case 20:
                    sparks = (Sparks) input.decodeNullableSerializableElement(descriptor, 20, Sparks.Companion.serializer(), sparks);
                    mask |= 0x100000;
                    break;
                case 21:
                    thumbnailUrl = (String) input.decodeNullableSerializableElement(descriptor, 21, string, thumbnailUrl);
                    mask |= 0x200000;
                    break;
                case 22:
                    video = (VideoShape) input.decodeNullableSerializableElement(descriptor, 22, VideoShapeSerializer.INSTANCE, video);
                    mask |= 0x400000;
                    break;
                case 23:
                    pastStream = (PastStreamInfo) input.decodeNullableSerializableElement(descriptor, 23, PastStreamInfoSerializer.INSTANCE, pastStream);
                    mask |= 0x800000;
                    break;
                case 24:
                    // drops uses decodeSerializableElement, so an explicit null here is not
                    // accepted, unlike blockedWords two cases below.
                    drops = (List) input.decodeSerializableElement(descriptor, 24, (KSerializer) serializers[24].getValue(), drops);
                    mask |= 0x1000000;
                    break;
                case 25:
                    promoted = (Promotion) input.decodeNullableSerializableElement(descriptor, 25, Promotion.Companion.serializer(), promoted);
                    mask |= 0x2000000;
                    break;
                case 26:
                    blockedWords = (List) input.decodeNullableSerializableElement(descriptor, 26, (KSerializer) serializers[26].getValue(), blockedWords);
                    mask |= 0x4000000;
                    break;
                default:
                    // An index outside 0 to 26 is handed to Assertions.throwUnknownIndex, and no
                    // LiveSession is built for it.
                    Assertions.throwUnknownIndex(index);
                    return null;
            }
        }
        // The structure is closed only after DECODE_DONE and before the object is built, so the
        // decoder has consumed the whole structure when the constructor runs.
        input.endStructure(descriptor);
        // The mask comes first, and the values must follow element-index order, because the
        // constructor reads bit n as covering its n-th value.
        return new LiveSession(mask, id, host, title, platform, watchUrl, status, startedAt, endedAt, viewerCount, peakViewerCount, viewCount, chatEnabled, slowModeSeconds, followersOnlyChat, reactionCounts, cohosts, myRole, shareUrl, playback, sparksEnabled, sparks, thumbnailUrl, video, pastStream, drops, promoted, blockedWords);
    }

    /**
     * Returns the descriptor shared by all instances, so any format sees the same 27 elements in
     * the same order.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes the elements in index order. Each optional element is guarded by
     * shouldEncodeElementDefault, so a format that asks for defaults gets all 27 elements.
     */
    @Override
    public final void serialize(Encoder encoder, LiveSession value) {
        SerialDescriptor descriptor = LiveSessionSerializer.descriptor;
        LazyValue[] serializers = LiveSession.SERIALIZERS;
        KSerializer string = StringSerializer.INSTANCE;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // id and host are required, so they are written with no guard, whatever their values.
        output.encodeStringElement(descriptor, 0, value.id);
        output.encodeSerializableElement(descriptor, 1, UserProfile.Companion.serializer(), value.host);
        // When the encoder does not ask for defaults, title is written only if
        // ApiRoutes.equalsNullSafe finds it different from the empty string. A session with an
        // empty title therefore omits element 2, and reading it back leaves bit 2 clear.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !ApiRoutes.equalsNullSafe(value.title, "")) {
            output.encodeStringElement(descriptor, 2, value.title);
        }
        // platform is compared with "custom", status with "live" and myRole with "viewer". These
        // are the values whose element is left out.
        if (output.shouldEncodeElementDefault(descriptor, 3) || !ApiRoutes.equalsNullSafe(value.platform, "custom")) {
            output.encodeStringElement(descriptor, 3, value.platform);
        }
        // A null watchUrl is left out. If the encoder asks for defaults, an explicit null is
        // written instead.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.watchUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 4, string, value.watchUrl);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || !ApiRoutes.equalsNullSafe(value.status, "live")) {
            output.encodeStringElement(descriptor, 5, value.status);
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.startedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 6, string, value.startedAt);
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.endedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 7, string, value.endedAt);
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.viewerCount != 0) {
            output.encodeIntElement(descriptor, 8, value.viewerCount);
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.peakViewerCount != 0) {
            output.encodeIntElement(descriptor, 9, value.peakViewerCount);
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.viewCount != 0) {
            output.encodeIntElement(descriptor, 10, value.viewCount);
        }
        // chatEnabled is written when it is false. followersOnlyChat and sparksEnabled work the
        // other way and are written only when true.
        if (output.shouldEncodeElementDefault(descriptor, 11) || !value.chatEnabled) {
            output.encodeBooleanElement(descriptor, 11, value.chatEnabled);
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.slowModeSeconds != 0) {
            output.encodeIntElement(descriptor, 12, value.slowModeSeconds);
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.followersOnlyChat) {
            output.encodeBooleanElement(descriptor, 13, value.followersOnlyChat);
        }
        // reactionCounts is compared with EmptyMap.INSTANCE, and cohosts and drops with
        // EmptyList.INSTANCE. A collection equal to the one it is compared with is left out.
        if (output.shouldEncodeElementDefault(descriptor, 14) || !ApiRoutes.equalsNullSafe(value.reactionCounts, EmptyMap.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 14, (KSerializer) serializers[14].getValue(), value.reactionCounts);
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || !ApiRoutes.equalsNullSafe(value.cohosts, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 15, (KSerializer) serializers[15].getValue(), value.cohosts);
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || !ApiRoutes.equalsNullSafe(value.myRole, "viewer")) {
            output.encodeStringElement(descriptor, 16, value.myRole);
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.shareUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 17, string, value.shareUrl);
        }
        // Like every other nullable element here, playback is written only when it is non-null,
        // unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.playback != null) {
            output.encodeNullableSerializableElement(descriptor, 18, Playback.Companion.serializer(), value.playback);
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.sparksEnabled) {
            output.encodeBooleanElement(descriptor, 19, value.sparksEnabled);
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.sparks != null) {
            output.encodeNullableSerializableElement(descriptor, 20, Sparks.Companion.serializer(), value.sparks);
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.thumbnailUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 21, string, value.thumbnailUrl);
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.video != null) {
            output.encodeNullableSerializableElement(descriptor, 22, VideoShapeSerializer.INSTANCE, value.video);
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.pastStream != null) {
            output.encodeNullableSerializableElement(descriptor, 23, PastStreamInfoSerializer.INSTANCE, value.pastStream);
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || !ApiRoutes.equalsNullSafe(value.drops, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 24, (KSerializer) serializers[24].getValue(), value.drops);
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.promoted != null) {
            output.encodeNullableSerializableElement(descriptor, 25, Promotion.Companion.serializer(), value.promoted);
        }
        // A null blockedWords is left out. On reading, its local then stays null with bit 26
        // clear.
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.blockedWords != null) {
            output.encodeNullableSerializableElement(descriptor, 26, (KSerializer) serializers[26].getValue(), value.blockedWords);
        }
        // Closes the structure opened by beginStructure. Every element write above must happen
        // before this call.
        output.endStructure(descriptor);
    }
}
