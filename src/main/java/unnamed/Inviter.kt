package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A person of an invite: who invited the account, or whom it invited. */
@Serializable
class Inviter @JvmOverloads constructor(
    @JvmField val id: String = "",
    @JvmField val username: String = "",
    @JvmField val displayName: String = "",
    /** A chat author's supporter badge (ChatEventReducer's sparks). */
    @JvmField val badge: BadgeTier? = null,
    /** The avatar picture, where the person has one (the chat's message sheet shows it). */
    @JvmField val avatarUrl: String? = null,
    /** A verified person (the supporter badge's check mark). */
    @JvmField val verified: Boolean = false,
) {
    /** The author's id under the name the chat reads. */
    @JvmField val userId: String = id

    /** verified under the name the chat's message sheet hands the supporter badge (MessageActionsContent). */
    @kotlinx.serialization.Transient
    @JvmField val badgeColor: Boolean = verified

    /** The name to show: the display name, else the username. */
    fun displayName(): String = displayName.ifBlank { username }

    /** The username under the name the co-host moderators' rows read for the handle line (CohostModeratorList). */
    @kotlinx.serialization.Transient
    @JvmField val addedBy: String = username

    /** The display name under the name those rows read (blank shows the handle there). */
    fun label(): String = displayName
}

/** Inviter's serializer under the name that InviteClaimSerializer calls. */
object InviterSerializer : KSerializer<Inviter> by Inviter.serializer()
