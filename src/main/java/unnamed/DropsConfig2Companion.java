/*
 * Hands out the shared DropsConfig2Serializer instance as DropsConfig2's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DropsConfig2Companion {
    public final KSerializer<DropsConfig2> serializer() {
        return (KSerializer) DropsConfig2Serializer.INSTANCE;
    }
}
