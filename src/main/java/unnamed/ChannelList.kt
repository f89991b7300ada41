package unnamed

import kotlinx.serialization.Serializable

/**
 * One page of a list: its items and the cursor of the next page, null on the last one.
 */
@Serializable
data class ChannelList<T>(
    @JvmField val items: List<T>,
    @JvmField val nextCursor: String? = null,
) {
    /** The items, under the name UserStreamsLoader reads (a profile's past streams). */
    val channels: List<T>
        get() = items

    /** The items under the name the clip feed reads (ClipFeed.kt's loadClips). */
    val clips: List<T> get() = items
}
