/*
 * One comment on a clip: its id, its author and its text.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ClipComment(
    @JvmField val id: String,
    @JvmField val author: UserProfile,
    @JvmField val text: String,
)
