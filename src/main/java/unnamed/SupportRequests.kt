package unnamed

import kotlinx.serialization.json.put

// Requests of the Live Support conversation.

suspend fun fetchConversationId(client: ApiClient): String? {
    val response = client.get("/v1/support/conversation?limit=1", SupportConversationResponse.serializer(), RequestPolicy.REQUIRED) as SupportConversationResponse
    val conversation = response.conversation ?: return null
    val id = conversation.id ?: return null
    // Both a missing id and an empty id yield null.
    if (id.length <= 0) return null
    return id
}

/**
 * Adds a message to the signed-in account's support conversation. [clientMessageId] lets the
 * server drop a repeated send of the same message.
 */
suspend fun sendSupportMessage(client: ApiClient, clientMessageId: String, text: String, attachmentUrl: String?) {
    client.request(
        "POST",
        "/v1/support/messages",
        ApiClient.buildJsonObject {
            put("clientMessageId", clientMessageId)
            put("text", text)
            if (attachmentUrl != null) put("attachmentUrl", attachmentUrl)
        },
        RequestPolicy.REQUIRED,
    )
}
