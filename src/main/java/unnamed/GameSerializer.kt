package unnamed

import kotlinx.serialization.KSerializer

/** Game's generated serializer under the name CreatorDropSerializer calls. */
object GameSerializer : KSerializer<Game> by Game.serializer()
