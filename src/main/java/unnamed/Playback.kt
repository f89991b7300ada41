package unnamed

import kotlinx.serialization.Serializable

/**
 * Where a live session can be watched.
 */
@Serializable
data class Playback(
    @JvmField val hlsUrl: String? = null,
)
