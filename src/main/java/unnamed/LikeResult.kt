package unnamed

import kotlinx.serialization.Serializable

/**
 * The like state after a like or unlike, and the clip's like count.
 */
@Serializable
data class LikeResult(
    @JvmField val liked: Boolean,
    @JvmField val likeCount: Int = 0,
)
