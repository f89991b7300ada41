package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

// The chat's events, as ChatSocketListener makes them from the socket's frames and
// ChatEventReducer applies them (the reducer's names; the listener's HelloEvent, MessageEvent,
// DeletedEvent, SessionEvent, ViewersEvent, PinsEvent and ErrorEvent are these), and the
// connection's own losses and closes (LiveChat.kt's connection).

/** One event of a live session's chat. */
sealed interface ChatEvent

/** "hello": the session, its recent messages, the viewers and the pinned messages. */
class ChatJoined(
    @JvmField val session: LiveSession,
    @JvmField val messages: List<ShareItem>,
    @JvmField val count: Int,
    @JvmField val items: List<ShareItem>,
) : ChatEvent

/** "message": one new message. */
class MessageReceived(@JvmField val message: ShareItem) : ChatEvent

/** "deleted": a message taken down by the host or a moderator. */
class MessagesRemoved(@JvmField val messageId: String) : ChatEvent

/** "session": the session with new settings. */
class SessionUpdated(@JvmField val session: LiveSession) : ChatEvent

/** "viewers": the viewer count. */
class CountUpdated(@JvmField val count: Int) : ChatEvent

/** "pins": the pinned messages. */
class ItemsReplaced(@JvmField val items: List<ShareItem>) : ChatEvent

/** "reactions": the reaction totals. */
class ReactionsEvent(@JvmField val totals: Map<String, Int>) : ChatEvent

/** "error": a refused send or a restriction, with the seconds it lasts when it has them. */
class ChatError(@JvmField val code: String, @JvmField val seconds: Int?, @JvmField val message: String) : ChatEvent

/** The socket failed while it was open; the connection tries again. */
object ConnectionLost : ChatEvent

/** The socket was closed for a reason of the chat's (close codes 4400 to 4499). */
class ConnectionClosed(@JvmField val code: Int, @JvmField val reason: String?, @JvmField val message: String) : ChatEvent

/**
 * The events of one chat connection, in order: the listener emits them from OkHttp's thread, and
 * they wait until the screen collects them.
 */
class ChatEvents {
    private val channel = Channel<ChatEvent>(Channel.UNLIMITED)
    val events: Flow<ChatEvent> = channel.receiveAsFlow()

    fun emit(event: ChatEvent) {
        channel.trySend(event)
    }

    /** No more events: the collector ends once it has the ones sent. */
    fun close() {
        channel.close()
    }
}
