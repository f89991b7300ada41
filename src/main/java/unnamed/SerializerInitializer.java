package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * Builds, on first use, the serializer of one of LiveSession's collection fields (see
 * LiveSession.SERIALIZERS), or of AppConfig's (AppConfig.serializers): 22 reactions, 23 features; or of DropsConfig2's: 12
 * claimPlatforms; or DropEligibility's: 10 regions;
 * 24 reactionCounts, 25 cohosts, 26 drops, 27 blockedWords.
 */
public final class SerializerInitializer implements Function0<Object> {
    public final byte kind;

    public SerializerInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 10:
            case 12:
            case 22:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 23:
                // Feature flags by name, each value kept as the JSON the server sent.
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonElement.Companion.serializer());
            case 24:
                // Reaction to its count.
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 25:
                return BuiltinSerializersKt.ListSerializer(ChannelMembership.Companion.serializer());
            case 26:
                // The drops are kept as the JSON the server sent; nothing reads them yet.
                return BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer());
            case 27:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            default:
                throw new IllegalStateException("No serializer of kind " + kind);
        }
    }
}
