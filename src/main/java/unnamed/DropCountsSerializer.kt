package unnamed

import kotlinx.serialization.KSerializer

/** DropCounts' generated serializer under the name CreatorDropSerializer calls. */
object DropCountsSerializer : KSerializer<DropCounts> by DropCounts.serializer()
