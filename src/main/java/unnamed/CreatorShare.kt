package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * The creators' share of Sparks in the remote config's Sparks catalog (SparksCatalog.creatorShare),
 * kept as the JSON the server sent: nothing in the build reads its fields yet.
 */
data class CreatorShare(val json: JsonObject)
