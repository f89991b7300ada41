package unnamed

import android.content.Context

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Deleting a message from a live session's chat (the task DeleteMessageAction launches): kind 7 of
 * the first commit's BackgroundAction.kt, moved out; the rest of that file stays out. On success
 * the message leaves the list (the callback learns its id) and "Message deleted" is shown; a
 * failure shows as a toast. The copy's ChatRoom is the live session (LiveSession), its ChatMessage
 * the message (ShareItem), its MessageList the callback (Action) and its AppServices the container.
 */
class DeleteMessageTask private constructor(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (CoroutineScope) -> Any? {

    /** continuation and kind are the merged file's (the launch makes its own; kind is always 7). */
    constructor(app: AppContainer, first: LiveSession, second: ShareItem, third: Action, fourth: Context, continuation: Any?, kind: Byte) :
        this(app, first, second, third, fourth)

    override suspend fun invoke(scope: CoroutineScope): Any? = removeMessage()

    private suspend fun removeMessage(): Any? {
        val context = fourth as Context
        val messageId = (second as ShareItem).id
        val app = owner as AppContainer
        val room = first as LiveSession
        val result = runCatching { app.api.deleteMessage(room.id, messageId) }
        val messages = third as Action
        result.onSuccess {
            messages.removeById(messageId)
            showMessage(context, "Message deleted", false)
        }
        result.onFailure {
            if (it is CancellationException) throw it
            showError(context, it)
        }
        return Unit
    }
}
