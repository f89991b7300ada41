/*
 * Takes the text typed into a support notification's inline reply and sends it as a support
 * message. The broadcast is kept alive with goAsync while the work runs on the app container's
 * coroutine scope. sendReply returns a SupportReplyResult, and the notification named by the tag
 * is then updated with it.
 */
package com.braviza.everycord.push

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.UUID
import kotlinx.coroutines.launch
import unnamed.SupportNotifications
import unnamed.SupportReplyResult
import unnamed.SupportService
import unnamed.appContainer
import unnamed.fetchConversationId
import unnamed.sendSupportMessage

/**
 * Handles the inline reply typed into a support conversation notification:
 * reads the [RemoteInput] text and sends it on a background scope.
 */
class SupportReplyReceiver : BroadcastReceiver() {

    suspend fun sendReply(service: SupportService, conversationId: String?, text: String): SupportReplyResult {
        // Empty text or an inactive session returns SENT straight away, with no fetch and no send.
        if (text.isEmpty() || !service.session.isActive()) return SupportReplyResult.SENT

        // If the conversation lookup throws, the result is FAILED.
        val accountConversationId: String? =
            runCatching { fetchConversationId(service.client) }.getOrElse { return SupportReplyResult.FAILED }

        // The reply belongs to a conversation of another account.
        if (conversationId == null || accountConversationId != conversationId) {
            return SupportReplyResult.OTHER_ACCOUNT
        }

        // Each send gets a new random UUID string as its second argument. Any exception from the
        // send becomes FAILED instead of propagating.
        return runCatching { sendSupportMessage(service.client, UUID.randomUUID().toString(), text, null) }.fold(
            onSuccess = { SupportReplyResult.SENT },
            onFailure = { SupportReplyResult.FAILED },
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing RemoteInput bundle or "text" key gives the empty string, which sendReply then
        // treats as nothing to send.
        val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence("text")?.toString()?.trim() ?: ""
        val conversationId = intent.getStringExtra("conversationId")
        // Without a tag there is no notification to update, so the broadcast is dropped before
        // goAsync is called.
        val tag = intent.getStringExtra("tag") ?: return
        val appContext = context.applicationContext
        val pendingResult = goAsync()
        appContainer(appContext).scope.launch {
            try {
                val outcome = sendReply(appContainer(appContext).supportService, conversationId, text)
                SupportNotifications.showReplyResult(appContext, tag, outcome)
            } finally {
                // finish runs even if sending or showing the result throws, so the pending
                // broadcast is always released.
                pendingResult.finish()
            }
        }
    }
}
