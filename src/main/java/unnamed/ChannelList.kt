package unnamed

import kotlinx.serialization.Serializable

/**
 * One page of a list: its items and the cursor of the next page, null on the last one.
 */
@Serializable
data class ChannelList<T>(
    @JvmField val items: List<T>,
    @JvmField val nextCursor: String? = null,
)
