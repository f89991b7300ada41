/*
 * Hands out the one shared VideoShapeSerializer as VideoShape's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class VideoShapeCompanion {
    public final KSerializer<VideoShape> serializer() {
        return (KSerializer) VideoShapeSerializer.INSTANCE;
    }
}
