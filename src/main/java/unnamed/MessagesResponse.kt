package unnamed

import kotlinx.serialization.Serializable

/**
 * The reply of /v1/support/messages?after=ID: the messages newer than ID, in order, the
 * conversation's status ("typing" while the support team writes) and the read state.
 */
@Serializable
class MessagesResponse(
    val messages: List<SupportMessage> = emptyList(),
    val status: String? = null,
    val readState: ReadState? = null,
)
