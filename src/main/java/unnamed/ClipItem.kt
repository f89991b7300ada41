package unnamed

import kotlinx.serialization.Serializable

/**
 * A clip as the feed, a profile and an upload return it.
 */
@Serializable
data class ClipItem(
    @JvmField val id: String,
    @JvmField val author: UserProfile,
    @JvmField val videoUrl: String? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
    @JvmField val shareUrl: String? = null,
    @JvmField val backdrop: String? = null,
    @JvmField val commentCount: Int = 0,
    @JvmField val views: Int = 0,
    @JvmField val promotion: Promotion? = null,
    @JvmField val title: String? = null,
    @JvmField val likeCount: Int = 0,
    @JvmField val liked: Boolean = false,
    @JvmField val active: Boolean = true,
)
