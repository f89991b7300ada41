package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * Builds, on first use, the serializer of one of SparksCatalog's collection fields (see
 * SparksCatalog.childSerializers): 18 products, 19 googleProducts, 20 sendAmounts, 21 pinSeconds,
 * 22 levels, 23 nameColors, 24 supporterReactions, 25 payoutCountries. The items of products,
 * googleProducts, levels, supporterReactions and payoutCountries are kept as the JSON the server
 * sent; nothing in the build reads them yet.
 */
public final class ChildSerializerFactory implements Function0<Object> {
    public final byte kind;

    public ChildSerializerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 20:
                return BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE);
            case 21:
                // Seconds a message stays pinned, by the amount sent.
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 23:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 18:
            case 19:
            case 22:
            case 24:
            case 25:
                return BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer());
            default:
                throw new IllegalStateException("No SparksCatalog serializer of kind " + kind);
        }
    }
}
