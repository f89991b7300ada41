/*
 * Hands out AppConfigSerializer's instance as AppConfig's KSerializer, through an unchecked cast.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class AppConfigCompanion {
    public final KSerializer<AppConfig> serializer() {
        return (KSerializer) AppConfigSerializer.INSTANCE;
    }
}
