package unnamed

import kotlinx.serialization.Serializable

/**
 * A co-host of a live session; status is "invited" or "joined", or absent.
 */
@Serializable
data class ChannelMembership(
    @JvmField val user: UserProfile,
    @JvmField val status: String? = null,
)
