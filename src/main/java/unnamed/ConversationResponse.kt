package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply of /v1/support/conversation: the account's conversation ([info], null until it has
 * one), its newest messages, and how far the user has read.
 */
@Serializable
class ConversationResponse(
    @SerialName("conversation") val info: ConversationInfo? = null,
    val messages: List<SupportMessage> = emptyList(),
    val readState: ReadState? = null,
)
