/*
 * Hands out the single shared LiveFeedSerializer instance as LiveFeed's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LiveFeedCompanion {
    public final KSerializer<LiveFeed> serializer() {
        return (KSerializer) LiveFeedSerializer.INSTANCE;
    }
}
