package unnamed

import kotlinx.serialization.Serializable

/**
 * One message of a support conversation. [sender] is "user" or "support"; ids grow with each
 * message.
 */
@Serializable
class SupportMessage(
    val id: Int,
    val sender: String,
    val text: String,
    val createdAt: String,
    val clientMessageId: String? = null,
    val attachmentUrl: String? = null,
)
