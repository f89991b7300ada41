package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * The Live Support conversation's polling, moved out of the merged SupportChatCoroutine: loads the
 * newest messages, then asks every 5 seconds for those after the latest known one. Failures are
 * reported through the passed-in state holders rather than thrown.
 */
internal class SupportConversationLoader {
  suspend fun loadSupportConversation(
    container: AppContainer,
    sorted: MutableList<SupportMessage>,
    userId: MutableState<String?>,
    displayName: MutableState<ConversationInfo?>,
    userTimestamp: MutableState<Int>,
    unreadCount: MutableState<Boolean>,
    err: MutableState<String?>,
    status: MutableState<Any?>,
  ) {
    val api = container.api
    userId.value = api.currentUserId()
    var initial = runCatching {
      api.get("/v1/support/conversation?limit=50", ConversationResponse.serializer(), RequestPolicy.REQUIRED)
    }
    // A failed first load is reported and tried again 5 seconds later until it succeeds, which clears the report.
    while (initial.isFailure) {
      initial.exceptionOrNull()?.let { err.value = Errors.messageOf(it) }
      delay(5000)
      initial = runCatching {
        api.get("/v1/support/conversation?limit=50", ConversationResponse.serializer(), RequestPolicy.REQUIRED)
      }
      if (initial.isSuccess) err.value = null
    }
    initial.getOrNull()?.let { res ->
      displayName.value = res.info
      ErrorMessages.mergeMessages(sorted, res.messages)
      // With no read state, the last-read id falls back to 0 and unread to false.
      userTimestamp.value = res.readState?.lastReadId ?: 0
      unreadCount.value = res.readState?.hasUnread ?: false
    }
    initial.exceptionOrNull()?.let { err.value = Errors.messageOf(it) }

    // Poll for messages newer than the latest known one
    while (true) {
      delay(5000)
      val afterId = sorted.maxOfOrNull { it.id } ?: 0
      // With no known messages, no poll is sent.
      if (afterId > 0) {
        // A failed poll is dropped silently and tried again 5 seconds later.
        runCatching {
          api.get("/v1/support/messages?after=$afterId", MessagesResponse.serializer(), RequestPolicy.REQUIRED)
        }.getOrNull()?.let { page ->
          ErrorMessages.mergeMessages(sorted, page.messages)
          status.value = page.status
          page.readState?.let { userTimestamp.value = it.lastReadId }
        }
      }
    }
  }
}
