/*
 * Hands out the single shared LiveSessionSerializer instance as LiveSession's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LiveSessionCompanion {
    public final KSerializer<LiveSession> serializer() {
        return (KSerializer) LiveSessionSerializer.INSTANCE;
    }
}
