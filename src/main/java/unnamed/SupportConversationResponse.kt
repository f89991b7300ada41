package unnamed

import kotlinx.serialization.Serializable

/**
 * The reply of /v1/support/conversation: the account's conversation, null until it has one, and its
 * newest messages.
 */
@Serializable
class SupportConversationResponse(
    val conversation: Conversation? = null,
    val messages: List<SupportMessage> = emptyList(),
) {
    @Serializable
    class Conversation(val id: String? = null)
}
