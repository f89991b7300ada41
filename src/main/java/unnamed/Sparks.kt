package unnamed

import kotlinx.serialization.Serializable

/**
 * The Sparks a live session has received.
 */
@Serializable
data class Sparks(
    @JvmField val count: Int = 0,
)
