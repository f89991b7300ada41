package unnamed

import kotlinx.serialization.Serializable

/**
 * The follow state after a follow or unfollow, and the user's follower count.
 */
@Serializable
data class FollowResult(
    @JvmField val following: Boolean,
    @JvmField val followers: Int = 0,
)
