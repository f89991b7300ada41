package unnamed

import androidx.compose.runtime.MutableState
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.put

// Requests of the Live Support conversation.

suspend fun fetchConversationId(client: ApiClient): String? {
    val response = client.get("/v1/support/conversation?limit=1", ConversationResponse.serializer(), RequestPolicy.REQUIRED)
    val conversation = response.info ?: return null
    val id = conversation.id ?: return null
    // Both a missing id and an empty id yield null.
    if (id.length <= 0) return null
    return id
}

/**
 * Adds a message to the signed-in account's support conversation. [clientMessageId] lets the
 * server drop a repeated send of the same message.
 */
suspend fun sendSupportMessage(client: ApiClient, clientMessageId: String, text: String, attachmentUrl: String?): SupportMessage {
    val reply = client.request(
        "POST",
        "/v1/support/messages",
        ApiClient.buildJsonObject {
            put("clientMessageId", clientMessageId)
            put("text", text)
            if (attachmentUrl != null) put("attachmentUrl", attachmentUrl)
        },
        RequestPolicy.REQUIRED,
    )
    val message = ApiClient.decodeJson(reply, JsonObject.serializer()).getValue("message")
    return ApiClient.decodeJson(message.toString(), SupportMessage.serializer())
}

/**
 * Sends [text] (and an uploaded attachment) from the Live Support screen. The sent message joins
 * [messages] and the draft is cleared; a failure leaves the draft and shows in [err]. [sending]
 * ends false either way.
 */
suspend fun sendSupportMessage(
    container: AppContainer,
    text: String,
    attachmentUrl: String?,
    messages: MutableList<SupportMessage>,
    draft: MutableState<String>,
    err: MutableState<String?>,
    sending: MutableState<Boolean>,
) {
    val result = runCatching { sendSupportMessage(container.api, UUID.randomUUID().toString(), text, attachmentUrl) }
    result.getOrNull()?.let {
        ErrorMessages.mergeMessages(messages, listOf(it))
        draft.value = ""
        err.value = null
    }
    result.exceptionOrNull()?.let { if (it !is CancellationException) err.value = Errors.messageOf(it) }
    sending.value = false
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
}
