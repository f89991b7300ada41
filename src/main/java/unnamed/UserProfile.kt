package unnamed

import kotlinx.serialization.Serializable

/**
 * A user as the backend sends one: a live session's host, a clip's author, a profile page.
 */
@Serializable
data class UserProfile(
    @JvmField val id: String,
    @JvmField val username: String = "",
    @JvmField val displayName: String = "",
    @JvmField val avatarUrl: String? = null,
    @JvmField val bio: String = "",
    @JvmField val verified: Boolean = false,
    @JvmField val badge: String? = null,
    @JvmField val isLive: Boolean = false,
    @JvmField val liveId: String? = null,
    @JvmField val followers: Int = 0,
    @JvmField val following: Int = 0,
    @JvmField val clips: Int = 0,
    @JvmField val followsYou: Boolean = false,
    @JvmField val isFollowing: Boolean = false,
    @JvmField val blocked: Boolean = false,
) {
    /** followsYou, under the name FollowActionHandler reads for its "Follow back" label. */
    @kotlinx.serialization.Transient
    @JvmField
    val chatEnabled: Boolean = followsYou

    /** The username, under the name the live settings' co-host rows read (LiveFeatureContent kind 1). */
    @kotlinx.serialization.Transient
    @JvmField
    val login: String = username

    /** The username, under the name the clip feed reads ("@" + handle, ClipFeed.kt). */
    val handle: String get() = username

    /** The picture's address, as a user's row reads it (ComposeLambda case 0, UserRowContent). */
    fun avatar(): String? = avatarUrl
}
