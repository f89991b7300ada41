package unnamed

import kotlinx.serialization.Serializable

/** The account's support conversation. */
@Serializable
class ConversationInfo(val id: String? = null)
