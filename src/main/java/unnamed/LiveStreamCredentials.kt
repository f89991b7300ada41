package unnamed

import kotlinx.serialization.Serializable

/**
 * What a new live session gives the streamer: the stream's id and, when the app streams to
 * EveryCord itself, where to send it.
 */
@Serializable
data class LiveStreamCredentials(
    @JvmField val id: String,
    @JvmField val ingest: StreamIngest? = null,
)
