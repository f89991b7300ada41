/*
 * Hands out SparksCatalog's serializer, the shared SparksCatalogSerializer instance, cast to
 * KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SparksCatalogCompanion {
    public final KSerializer<SparksCatalog> serializer() {
        return (KSerializer) SparksCatalogSerializer.INSTANCE;
    }
}
