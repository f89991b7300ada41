/*
 * Gives Java callers kotlinx's nullable form of a serializer through one static call, holding no
 * state.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SerializerUtils {
    private SerializerUtils() {
    }

    /**
     * kotlinx's KSerializer.nullable: the same serializer, accepting null.
     */
    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
