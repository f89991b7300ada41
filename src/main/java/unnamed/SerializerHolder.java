/*
 * Returns ModelSerializer.INSTANCE as the serializer, so every call gets that same object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer<?> serializer() {
        return ModelSerializer.INSTANCE;
    }
}
