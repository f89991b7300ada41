package unnamed

import kotlinx.serialization.Serializable

/**
 * An RTMP server and stream key, and the tallest picture the server takes (null for no limit).
 */
@Serializable
data class StreamIngest(
    @JvmField val server: String,
    @JvmField val streamKey: String,
    @JvmField val maxHeight: Int? = null,
)
