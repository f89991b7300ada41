package unnamed

import kotlinx.serialization.Serializable

/** How far the user has read a support conversation: the last read message's id. */
@Serializable
class ReadState(val lastReadId: Int = 0, val hasUnread: Boolean = false)
