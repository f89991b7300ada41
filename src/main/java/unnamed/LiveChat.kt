package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.WebSocket

// Live chat on "live/{id}": the chat socket (ChatSocketListener) into ChatEventReducer's states,
// sending under ChatUtils.chatRestriction, and the host's and moderators' tools, which run through
// the first commit's Java UI: a message's sheet (ChatAndMessagingUtils.ModerationActionsDialog and
// MessageActionsContent: delete, time out for ChatUtils.TIMEOUT_STEPS minutes through
// ChatCooldownCoroutine, ban, make or remove a moderator, block, report) and the chat settings
// sheet (ChatAndMessagingUtils.ChatSettingsContent: ChatSettingsContent's rows, each saved as
// ChatSettingUpdater sends it; the blocked words, added through AddBlockedWordDialog and saved as
// pushBlockedWords does; the moderators and the banned). The first commit has no ApiClient calls
// for the chat, so the paths below are this app's guesses, served by stubs/backend.py.

/** ChatSync's summary of the Sparks sent since the last one: "X sent N Sparks" and the one message. */
class SparkSummary(val text: String, val message: String?)

/** A page of chat messages after a cursor message (GET /v1/live/{id}/chat/messages). */
@Serializable
class ChatPage(
    val messages: List<ShareItem> = emptyList(),
    val cursor: Int? = null,
    val hasMore: Boolean = false,
    val status: String? = null,
)

private fun chatPath(liveId: String) = "/v1/live/${ApiClient.encodePathSegment(liveId)}"

/** ChatSync's polling call: the messages after [after], or the latest ones. */
suspend fun ApiClient.getChatMessages(liveId: String, after: String?): ChatPage = JsonConfig.json.decodeFromString(
    ChatPage.serializer(),
    request("GET", chatPath(liveId) + "/chat/messages" + (after?.let { "?after=" + ApiClient.encodePathSegment(it) } ?: ""), null, RequestPolicy.OPTIONAL),
)

/** ChatCooldownCoroutine's call: the user can't chat in this live session for [seconds]. */
suspend fun restrictChat(api: ApiClient, liveId: String, userId: String, seconds: Int) {
    api.request("POST", chatPath(liveId) + "/chat/timeouts", buildJsonObject { put("userId", userId); put("seconds", seconds) }, RequestPolicy.REQUIRED)
}

/** DeleteMessageTask's call (BackgroundAction kind 7, moved out). */
suspend fun ApiClient.deleteMessage(liveId: String, messageId: String) {
    request("DELETE", chatPath(liveId) + "/chat/messages/" + ApiClient.encodePathSegment(messageId), null, RequestPolicy.REQUIRED)
}

/** Bans (SuspendStateMachine's banUser) or unbans (BackgroundAction.liftBan) a user from the host's chat. */
suspend fun ApiClient.setChatBan(liveId: String, userId: String, banned: Boolean) {
    request(if (banned) "PUT" else "DELETE", chatPath(liveId) + "/chat/bans/" + ApiClient.encodePathSegment(userId), null, RequestPolicy.REQUIRED)
}

/** UnbanTask's call (BackgroundAction kind 6, moved out): the user may chat again. */
suspend fun ApiClient.unbanUser(liveId: String, userId: String) = setChatBan(liveId, userId, false)

/** A ban from the live session's chat under the name SuspendStateMachine's banUser calls (its last argument, always null there, is not sent). */
suspend fun banWord(api: ApiClient, liveId: String, userId: String, @Suppress("UNUSED_PARAMETER") reason: String?) = api.setChatBan(liveId, userId, true)

/** The users banned from the host's chat. */
suspend fun ApiClient.getChatBans(liveId: String): List<BanEntry> = JsonConfig.json.decodeFromString(
    ChatBans.serializer(), request("GET", chatPath(liveId) + "/chat/bans", null, RequestPolicy.REQUIRED)
).items

@Serializable
class ChatBans(val items: List<BanEntry> = emptyList())

/** CoroutineAction's setModerator: makes or removes a moderator of the host's chat. */
suspend fun ApiClient.setModerator(liveId: String, userId: String, moderator: Boolean) {
    request(if (moderator) "PUT" else "DELETE", chatPath(liveId) + "/moderators/" + ApiClient.encodePathSegment(userId), null, RequestPolicy.REQUIRED)
}

/** ChatSettingUpdater's and pushBlockedWords' call: one setting as a single-key body; the session as saved. */
suspend fun ApiClient.updateChatSetting(liveId: String, patch: JsonObject): LiveSession = JsonConfig.json.decodeFromString(
    LiveSession.serializer(), request("PATCH", chatPath(liveId), patch, RequestPolicy.REQUIRED)
)

/**
 * PageLoadContinuation's request of a live session, which is the chat settings' save
 * (ChatAndMessagingUtils' SettingsUpdateTask runs it with the setting's patch third): the patch
 * sent as updateChatSetting does, and the session as saved; without a patch, the session as
 * getLiveStream reads it (its blocked words among the rest).
 */
suspend fun fetchLiveSession(client: ApiClient, id: String, patch: JsonObject?): LiveSession =
    if (patch != null) client.updateChatSetting(id, patch) else client.getLiveStream(id)

/** Toasts and names of the chat's moderation, moved out of ChatAndMessagingUtils. */
object ChatNotices {
    /** longDuration picks Toast.LENGTH_LONG; the application context shows it. */
    @JvmStatic
    fun showToast(context: Context, text: String, longDuration: Boolean) {
        Toast.makeText(context.applicationContext, text, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** showErrorToast: the error's message as a long toast. */
    @JvmStatic
    fun showError(context: Context, error: Throwable) = showToast(context, AppHelpers.userFacingErrorMessage(error), true)

    @JvmStatic
    fun displayName(user: Inviter): String = user.displayName().ifBlank { "This viewer" }
}

/** A toast under the name BackgroundAction's pieces call (ChatNotices.showToast). */
fun showMessage(context: Context, text: String, longDuration: Boolean) = ChatNotices.showToast(context, text, longDuration)

/** An error's toast under the name BackgroundAction's pieces call (ChatNotices.showError). */
fun showError(context: Context, error: Throwable) = ChatNotices.showError(context, error)

/** What a failure says to the user, under the name BackgroundAction's pieces call. */
fun errorMessage(error: Throwable): String = AppHelpers.userFacingErrorMessage(error)

/** The most blocked words a host may keep (ActionRunner2 kind 14). */
const val MAX_BLOCKED_WORDS = 50

/**
 * ActionRunner2 kind 14 (BlockWordAction, moved out): at 50 or more words the add dialog does not
 * open and a toast says so; returns whether it opened.
 */
fun openAddBlockedWord(context: Context, words: List<String>, showDialog: MutableState<Boolean>): Boolean {
    BlockWordAction(context, StateHandle.of(mutableStateOf(words)), StateHandle.of(showDialog)).invoke()
    return showDialog.value
}

/** One live session's chat: ChatEventReducer's states, the socket, and sending. */
class LiveChatRoom(private val container: AppContainer, val liveId: String, context: Context, session: LiveSession) {
    val messages = mutableStateListOf<ShareItem>()
    val pins = mutableStateListOf<ShareItem>()
    val sparkEffects = mutableStateMapOf<String, SparkEffect>()
    val session = mutableStateOf<LiveSession?>(session)
    val viewers = InviteCounter(session.viewerCount)
    val connected = mutableStateOf(false)
    val reconnecting = mutableStateOf(false)
    val forbidden = mutableStateOf(false)
    val user = mutableStateOf(container.api.currentUserId()?.let(::SignInState))
    val pending = mutableStateOf<String?>(null)
    val slowUntil = mutableStateOf<Long?>(null)
    val draft = mutableStateOf("")
    val banned = mutableStateOf(false)
    val timedOutUntil = mutableStateOf<Long?>(null)
    val followersWaitUntil = mutableStateOf<Long?>(null)
    val following = mutableStateOf(session.host.isFollowing)
    val error = mutableStateOf<String?>(null)
    val ended = mutableStateOf(false)
    private var socket: WebSocket? = null

    fun reducer(scope: CoroutineScope, context: Context) = ChatEventReducer(
        messages, pins, sparkEffects, SparkLimiter(), context, session, viewers, connected, reconnecting, forbidden, user, pending,
        mutableStateOf(container.appConfig.value), scope, slowUntil, draft, banned, timedOutUntil, followersWaitUntil, following, error, ended,
    )

    /** Connects, hands each event to the reducer and connects again after a loss, until the chat stops. */
    suspend fun run(scope: CoroutineScope, context: Context) {
        val reducer = reducer(scope, context)
        while (true) {
            val service = ChatService()
            val collector = scope.launch { service.events.events.collect { reducer.j(it, null) } }
            val result = CompletableDeferred<Any?>()
            val stopped = ListState()
            val listener = ChatSocketListener(service, ListState(), BooleanHolder(), result, stopped)
            val opened = runCatching { container.api.openSocket(chatPath(liveId) + "/chat", listener) }.getOrNull()
            socket = opened
            // The socket closes when the chat stops or the screen leaves (the await cancelled).
            val stop = try {
                if (opened == null) false else result.await() as Boolean
            } finally {
                opened?.close(1000, null)
                socket = null
            }
            val state = stopped.value as? StoppedState
            if (stop && state != null) service.events.emit(ConnectionClosed(state.closeCode, state.errorCode, state.reason))
            else if (!banned.value && !ended.value) service.events.emit(ConnectionLost)
            // The events already sent reach the reducer before this connection's collector ends.
            service.events.close()
            collector.join()
            if (stop || banned.value || ended.value) return
            delay(2000)
        }
    }

    /** The snapshot that ChatUtils.chatRestriction reads. */
    fun roomState(): ChatRoomState {
        val current = session.value
        val host = current?.host
        return ChatRoomState(
            connected.value, ended.value, forbidden.value, user.value != null, banned.value, current?.myRole ?: "viewer",
            current?.chatEnabled ?: true, current?.followersOnlyChat ?: false, following.value,
            ChatUtils.displayName(host?.displayName ?: "", host?.username ?: ""), timedOutUntil.value, followersWaitUntil.value, slowUntil.value,
        )
    }

    /** Sends the draft over the socket; it stays pending until it comes back as the viewer's own message. */
    fun send(text: String): Boolean {
        val open = socket ?: return false
        pending.value = text
        draft.value = ""
        error.value = null
        return open.send(buildJsonObject { put("type", "message"); put("text", text) }.toString())
    }
}

/**
 * The chat under the live player: messages, the field or what holds it back, and the host's tools;
 * showSettings opens the chat's settings (its header's button, or the session menu's "Chat settings").
 */
@Composable
fun LiveChatSection(navigator: ComposeModifier, live: LiveSession, modifier: Modifier = Modifier, showSettings: MutableState<Boolean> = remember { mutableStateOf(false) }) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val room = remember(live.id) { LiveChatRoom(container, live.id, context.applicationContext, live) }
    LaunchedEffect(live.id) { room.run(this, context.applicationContext) }
    // The clock is read again whenever a timed restriction (slow mode, timeout, follower wait)
    // changes, so that its first countdown counts from now, and ticks only while one runs.
    var now by remember(room.slowUntil.value, room.timedOutUntil.value, room.followersWaitUntil.value) { mutableLongStateOf(System.currentTimeMillis()) }
    val deadline = listOfNotNull(room.slowUntil.value, room.timedOutUntil.value, room.followersWaitUntil.value).filter { it > now }.minOrNull()
    if (deadline != null) {
        LaunchedEffect(now, deadline) {
            delay((deadline - now).coerceIn(1, 1000))
            now = System.currentTimeMillis()
        }
    }
    val session = room.session.value ?: live
    val moderating = ChatUtils.isModerator(session.myRole)
    val moderation = remember { ModerationState() }
    val summary = remember { mutableStateOf<String?>(null) }
    if (session.myRole == "host") {
        // The host's "X sent N Sparks" summaries, from polling (ChatSync.runNotifications).
        LaunchedEffect(live.id) {
            ChatSync(container.api, live.id).runNotifications(
                object : Consumer2<Int> {
                    override fun accept(value: Int): Any = room.viewers.update(value)
                },
                object : Consumer2<SparkSummary> {
                    override fun accept(value: SparkSummary): Any {
                        summary.value = value.text
                        return Unit
                    }
                },
            )
        }
    }
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        Row {
            Text("Chat", Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.SemiBold)
            if (moderating) TextButton({ showSettings.value = true }) { Text("Chat settings") }
        }
        summary.value?.let { Text(it, fontWeight = FontWeight.Medium) }
        ErrorBanner(room.error.value)
        val viewerId = room.user.value?.userId
        PinnedSparks(room.pins)
        for (message in room.messages) {
            val items = messageActionItems(session.myRole, viewerId, session.myRole == "host", message)
            ChatMessageRow(
                message, room.sparkEffects[message.id],
                Modifier.fillMaxWidth().let { if (items.any) it.clickable { moderation.selectedMessage.value = message } else it }.padding(vertical = 4.dp),
            )
        }
        val restriction = ChatUtils.chatRestriction(room.roomState(), now)
        if (restriction != null) {
            Text(restriction.text, Modifier.padding(vertical = 8.dp))
            when (restriction.action) {
                ChatAction2.SIGN_IN -> TextButton({ ComposeModifier.navigateTo(navigator, "signin") }) { Text("Sign in") }
                ChatAction2.FOLLOW -> TextButton({
                    scope.launch {
                        runCatching { container.api.setFollowing(session.host.id, true) }
                            .onSuccess { room.following.value = it.following }
                            .onFailure { room.error.value = AppHelpers.userFacingErrorMessage(it) }
                    }
                }) { Text("Follow " + ChatUtils.displayName(session.host.displayName, session.host.username)) }
                null -> {}
            }
        } else {
            Row {
                OutlinedTextField(room.draft.value, { room.draft.value = it }, Modifier.weight(1f), label = { Text("Message") }, singleLine = true)
                TextButton({
                    val text = room.draft.value.trim()
                    if (text.isNotEmpty()) room.send(text)
                }) { Text("Send") }
            }
        }
        ModerationSheet(moderation, room, session, scope, navigator)
        if (showSettings.value) ChatSettingsSheet(room, session, navigator) { showSettings.value = false }
    }
}

/**
 * Which of MessageActionsContent's items a message offers (ChatAndMessagingUtils'
 * ModerationActionsDialog's rules, moved out): moderating needs a moderator role and a signed-in
 * viewer; the viewer may act on the author as the host, on their own message, or on a plain
 * viewer who is no moderator; no ban of the host, no role change of a co-host; reporting and
 * blocking for any other user's message.
 */
class MessageActionItems(
    @JvmField val viewProfile: Boolean,
    @JvmField val delete: Boolean,
    @JvmField val timeOut: Boolean,
    @JvmField val ban: Boolean,
    @JvmField val makeModerator: Boolean,
    @JvmField val removeModerator: Boolean,
    @JvmField val report: Boolean,
) {
    val any get() = viewProfile || delete || timeOut || ban || makeModerator || removeModerator || report
}

fun messageActionItems(role: String, viewerId: String?, viewerIsHost: Boolean, message: ShareItem): MessageActionItems {
    val own = viewerId != null && message.author.id == viewerId
    val authorIsModerator = message.authorRole == "moderator"
    val canModerate = ChatUtils.isModerator(role) && viewerId != null
    val canActOnAuthor = viewerIsHost && viewerId != null || own || message.authorRole == "viewer" && !authorIsModerator
    val allowed = canModerate && canActOnAuthor
    val canBan = allowed && !own && message.authorRole != "host"
    val canManageRole = allowed && viewerIsHost && viewerId != null && !own && message.authorRole != "cohost"
    return MessageActionItems(!own, allowed && !message.isSystemMessage(), canBan, canBan, canManageRole && !authorIsModerator,
        canManageRole && authorIsModerator, !own && viewerId != null)
}

/** "@username", or "this account" without one (mentionLabel). */
fun userHandle(user: Inviter): String = if (user.username.isBlank()) "this account" else "@" + user.username

/**
 * The message sheet with the ban and block confirmations and the report
 * (ChatAndMessagingUtils.ModerationActionsDialog, MessageActionsContent's items): a deleted
 * message, and the messages of someone blocked, leave the list at once.
 */
@Composable
private fun ModerationSheet(moderation: ModerationState, room: LiveChatRoom, session: LiveSession, scope: CoroutineScope, navigator: ComposeModifier) {
    // DeleteMessageAction (DeferredAction2 kind 3) takes the scope under the copy's name (cc1) and
    // the deleted message's callback as an Action (the copy's MessageList).
    val sheetScope = remember(scope) { CoroutineScopeHandle.of(scope) }
    val onDeleted = remember(room) { object : Action { override fun invoke(value: Any?): Any = room.messages.removeAll { it.id == value } } }
    val onBlocked = remember(room) { object : Consumer2<Any?> { override fun accept(value: Any?): Any = room.messages.removeAll { it.author.id == value } } }
    ChatAndMessagingUtils.ModerationActionsDialog(moderation, session, false, sheetScope, navigator, onDeleted, onBlocked, Composer.of(currentComposer), 0)
}

/**
 * The chat settings sheet (ChatAndMessagingUtils.ChatSettingsContent): chat on or off, slow mode,
 * followers-only, Sparks; for the host the blocked words, the moderators and the banned. A saved
 * setting's session becomes the room's.
 */
@Composable
private fun ChatSettingsSheet(room: LiveChatRoom, session: LiveSession, navigator: ComposeModifier, onDismiss: () -> Unit) {
    val composer = Composer.of(currentComposer)
    // The composition's scope under the copy's name (cc1), which the settings rows take.
    val scope = EffectRunner.rememberScope(composer) as CoroutineScope
    val dismiss = remember { object : Thunk { override fun invoke(): Any = onDismiss() } }
    val changed = remember(room) { object : Action { override fun invoke(value: Any?): Any { room.session.value = value as LiveSession; return Unit } } }
    ChatAndMessagingUtils.ChatSettingsContent(session, true, scope, navigator, dismiss, changed, composer, 0)
}
