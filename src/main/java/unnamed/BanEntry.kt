package unnamed

import kotlinx.serialization.Serializable

/** One viewer banned from a live session's chat, as the chat's bans list them (UnbanTask reads its user). */
@Serializable
class BanEntry(@JvmField val user: Inviter)
