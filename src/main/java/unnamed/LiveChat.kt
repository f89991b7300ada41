package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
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
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.WebSocket

// Live chat on "live/{id}": the chat socket (ChatSocketListener) into ChatEventReducer's states,
// sending under ChatUtils.chatRestriction, and the host's and moderators' tools: a message's
// actions (MessageActionsContent's labels: delete, time out for ChatUtils.TIMEOUT_STEPS minutes
// through ChatCooldownCoroutine, ban, make or remove a moderator, block, report), the chat settings
// (ChatSettingsContent's rows, sent one key at a time as ChatSettingUpdater does), the banned
// (unbanned as BackgroundAction.liftBan does) and the blocked words (ActionRunner2 kind 14's limit
// of 50, AddBlockedWordDialog's rules, saved as {"blockedWords": [...]} as pushBlockedWords does).
// Those first-commit files are Java UI on the Compose copy and stay out; this file holds their
// texts and rules on the served Compose. The first commit has no ApiClient calls for the chat, so
// the paths below are this app's guesses, served by stubs/backend.py.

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

/** BackgroundAction.removeMessage's call. */
suspend fun ApiClient.removeChatMessage(liveId: String, messageId: String) {
    request("DELETE", chatPath(liveId) + "/chat/messages/" + ApiClient.encodePathSegment(messageId), null, RequestPolicy.REQUIRED)
}

/** Bans (SuspendStateMachine's banUser) or unbans (BackgroundAction.liftBan) a user from the host's chat. */
suspend fun ApiClient.setChatBan(liveId: String, userId: String, banned: Boolean) {
    request(if (banned) "PUT" else "DELETE", chatPath(liveId) + "/chat/bans/" + ApiClient.encodePathSegment(userId), null, RequestPolicy.REQUIRED)
}

/** The users banned from the host's chat. */
suspend fun ApiClient.getChatBans(liveId: String): List<Inviter> = JsonConfig.json.decodeFromString(
    ChatBans.serializer(), request("GET", chatPath(liveId) + "/chat/bans", null, RequestPolicy.REQUIRED)
).items

@Serializable
class ChatBans(val items: List<Inviter> = emptyList())

/** CoroutineAction's setModerator: makes or removes a moderator of the host's chat. */
suspend fun ApiClient.setModerator(liveId: String, userId: String, moderator: Boolean) {
    request(if (moderator) "PUT" else "DELETE", chatPath(liveId) + "/moderators/" + ApiClient.encodePathSegment(userId), null, RequestPolicy.REQUIRED)
}

/** ChatSettingUpdater's and pushBlockedWords' call: one setting as a single-key body; the session as saved. */
suspend fun ApiClient.updateChatSetting(liveId: String, patch: JsonObject): LiveSession = JsonConfig.json.decodeFromString(
    LiveSession.serializer(), request("PATCH", chatPath(liveId), patch, RequestPolicy.REQUIRED)
)

/**
 * PageLoadContinuation's load of a live session (its blocked words among the rest), as
 * getLiveStream reads it. The copy's paged loads pass a cursor object third; one session has no
 * pages, so it is not sent.
 */
suspend fun fetchLiveSession(client: ApiClient, id: String, @Suppress("UNUSED_PARAMETER") cursor: JsonObject?): LiveSession =
    client.getLiveStream(id)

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

/**
 * AddBlockedWordDialog's rules for the typed word, trimmed and lower-cased: one word, at most 30
 * characters, a letter in it, not blocked yet. Null when the word may be added (or nothing is typed).
 */
fun blockedWordError(word: String, blockedWords: List<String>): String? = when {
    word.isEmpty() -> null
    word.any { it.isWhitespace() } -> "Use a single word without spaces."
    word.length > 30 -> "Use 30 characters or fewer."
    word.none { it.isLetter() } -> "The word needs at least one letter."
    word in blockedWords -> "That word is already blocked."
    else -> null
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
    val selected = remember { mutableStateOf<ShareItem?>(null) }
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
                Modifier.fillMaxWidth().let { if (items.any) it.clickable { selected.value = message } else it }.padding(vertical = 4.dp),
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
        selected.value?.let { message ->
            MessageActions(room, session, message, messageActionItems(session.myRole, room.user.value?.userId, session.myRole == "host", message), scope, navigator) { selected.value = null }
        }
        if (showSettings.value) ChatSettings(room, session, scope) { showSettings.value = false }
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

/** MessageActionsContent's sheet for one message, with the ban and block confirmations and the report. */
@Composable
private fun MessageActions(room: LiveChatRoom, session: LiveSession, message: ShareItem, items: MessageActionItems, scope: CoroutineScope, navigator: ComposeModifier, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val container = appContainer(context)
    val author = message.author
    val confirm = remember { mutableStateOf<String?>(null) }
    fun act(done: String? = null, block: suspend () -> Unit) {
        onDismiss()
        scope.launch {
            runCatching { block() }
                .onSuccess { done?.let { ChatNotices.showToast(context, it, false) } }
                .onFailure { ChatNotices.showError(context, it) }
        }
    }
    when (confirm.value) {
        "ban" -> SectionCard {
            Text("Ban ${userHandle(author)}?", fontWeight = FontWeight.SemiBold)
            Text("They won\u2019t be able to chat in " + (if (session.myRole == "host") "your" else "this host\u2019s") +
                " live streams until they\u2019re unbanned. The host can unban them in Chat settings.")
            Row {
                TextButton(onDismiss) { Text("Cancel") }
                // SuspendStateMachine's banUser: a toast either way.
                TextButton({ act("Banned ${userHandle(author)}") { container.api.setChatBan(session.id, author.id, true) } }) { Text("Ban") }
            }
        }
        "block" -> SectionCard {
            Text("Block ${userHandle(author)}?", fontWeight = FontWeight.SemiBold)
            Text("They won't be able to see your profile, clips or live streams, or comment on your clips. They won't be told you blocked them.")
            Row {
                TextButton(onDismiss) { Text("Cancel") }
                // SuspendStateMachine's blockUser: their messages leave the chat before the toast.
                TextButton({
                    act("Blocked ${userHandle(author)}") {
                        container.api.setBlocked(author.id, true)
                        room.messages.removeAll { it.author.id == author.id }
                    }
                }) { Text("Block") }
            }
        }
        // SuspendStateMachine's reportContent.
        "report" -> ReportDialog("message", onDismiss) { reason ->
            act("Thanks. We review reports within 24 hours.") { container.api.submitReport("message", message.id, reason) }
        }
        else -> SectionCard {
            Text(ChatNotices.displayName(author), fontWeight = FontWeight.SemiBold)
            if (items.viewProfile) TextButton({ onDismiss(); NavigationHelper.navigateToPath("user/", author.id, navigator) }) { Text("View profile") }
            if (items.delete) TextButton({ act { container.api.removeChatMessage(session.id, message.id) } }) { Text("Delete message") }
            if (items.timeOut) {
                for (minutes in ChatUtils.TIMEOUT_STEPS.map { (it as Number).toInt() }) {
                    // LaunchAction: the menu closes, then ChatCooldownCoroutine runs in the chat's scope.
                    TextButton({
                        LaunchAction(object : Thunk { override fun invoke(): Any = onDismiss() }, scope, container, session, author, minutes, context).invoke()
                    }) { Text("Time out for " + if (minutes == 1) "1 minute" else "$minutes minutes") }
                }
            }
            if (items.ban) TextButton({ confirm.value = "ban" }) { Text("Ban from channel") }
            if (items.makeModerator || items.removeModerator) {
                TextButton({ act {
                    container.api.setModerator(session.id, author.id, items.makeModerator)
                    // ModeratorToggleAction: the host's kept list (PageCallback) follows.
                    PageCallback(context).update(session.host.id, author, items.makeModerator)
                } }) {
                    Text(if (items.makeModerator) "Make moderator" else "Remove moderator")
                }
            }
            if (items.report) {
                TextButton({ confirm.value = "block" }) { Text("Block " + userHandle(author)) }
                TextButton({ confirm.value = "report" }) { Text("Report message") }
            }
            TextButton(onDismiss) { Text("Close") }
        }
    }
}

/** ChatSettingsContent: chat on or off, slow mode, followers-only, Sparks; the banned and the blocked words. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ChatSettings(room: LiveChatRoom, session: LiveSession, scope: CoroutineScope, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val container = appContainer(context)
    val words = remember { mutableStateOf(session.blockedWords.orEmpty().map { it.toString() }) }
    val banned = remember { mutableStateOf<List<Inviter>>(emptyList()) }
    val addWord = remember { mutableStateOf(false) }
    LaunchedEffect(session.id) { runCatching { container.api.getChatBans(session.id) }.onSuccess { banned.value = it } }
    // PageLoadContinuation's loadPastStreams: the session loaded again, its blocked words (or, where
    // it has none, the ones kept on this device under "blockedWords." plus the host's id) shown and kept.
    LaunchedEffect(session.id) {
        val store = PageCallback(context)
        val path = "blockedWords." + session.host.id
        val pages = mutableStateOf<List<Any?>?>(words.value)
        val page = mutableStateOf<LiveSession?>(null)
        val writer = object : Action { override fun invoke(value: Any?): Any { room.session.value = value as LiveSession; return Unit } }
        loadPastStreams(container, session.id, session, null, store.blockedWords(path), store, path, writer,
            StateHandle.of(pages), StateHandle.of(page), StateHandle.of(mutableStateOf(emptySet<String>())), session, words.value, context)
        words.value = pages.value.orEmpty().map { it.toString() }
    }
    fun update(key: String, value: JsonPrimitive) {
        scope.launch {
            runCatching { container.api.updateChatSetting(session.id, JsonObject(mapOf(key to value))) }
                .onSuccess { room.session.value = it; words.value = it.blockedWords.orEmpty().map { w -> w.toString() } }
                .onFailure { ChatNotices.showError(context, it) }
        }
    }
    if (addWord.value) {
        val input = remember { mutableStateOf("") }
        val word = input.value.trim().lowercase(Locale.ROOT)
        val problem = blockedWordError(word, words.value)
        SectionCard {
            Text("Block a word", fontWeight = FontWeight.SemiBold)
            // ChannelLiveInfoContent kind 0 (ChatAndMessagingUtils' WordField): the note, or the
            // problem in the warning colour, over the field.
            ChannelLiveInfoContent(problem, StateHandle.of(input), 0).invoke(Composer.of(currentComposer), 0)
            Row {
            TextButton({ addWord.value = false }) { Text("Cancel") }
            TextButton({
                addWord.value = false
                val list = words.value + word
                scope.launch {
                    runCatching { container.api.updateChatSetting(session.id, JsonObject(mapOf("blockedWords" to kotlinx.serialization.json.JsonArray(list.map(::JsonPrimitive))))) }
                        .onSuccess { room.session.value = it; words.value = it.blockedWords.orEmpty().map { w -> w.toString() } }
                        .onFailure { ChatNotices.showError(context, it) }
                }
            }, enabled = word.isNotEmpty() && problem == null) { Text("Add") }
            }
        }
        return
    }
    SectionCard {
        Text("Chat settings", fontWeight = FontWeight.SemiBold)
        Column {
            val current = room.session.value ?: session
            val editable = current.myRole == "host"
            SettingSwitch("Chat", current.chatEnabled, editable) { update("chatEnabled", JsonPrimitive(it)) }
            Text("Slow mode")
            // The steps wrap onto a second line on a narrow phone rather than squeeze the last.
            FlowRow {
                for (seconds in ChatUtils.SLOW_MODE_STEPS.map { (it as Number).toInt() }) {
                    val label = if (seconds == 0) "Off" else "$seconds s"
                    TextButton({ if (seconds != current.slowModeSeconds) update("slowModeSeconds", JsonPrimitive(seconds)) }, enabled = editable) {
                        Text(if (seconds == current.slowModeSeconds) "[$label]" else label)
                    }
                }
            }
            SettingSwitch("Followers-only chat", current.followersOnlyChat, editable) { update("followersOnlyChat", JsonPrimitive(it)) }
            SettingSwitch("Sparks", current.sparksEnabled, editable) { update("sparksEnabled", JsonPrimitive(it)) }
            Text("Blocked words (${words.value.size} of $MAX_BLOCKED_WORDS)", fontWeight = FontWeight.Medium)
            for (word in words.value) Text(word)
            if (editable) OutlinedButton({ openAddBlockedWord(context, words.value, addWord) }) { Text("Block a word") }
            for (user in banned.value) {
                Row {
                    Text(ChatNotices.displayName(user), Modifier.weight(1f))
                    TextButton({
                        scope.launch {
                            runCatching { container.api.setChatBan(session.id, user.id, false) }
                                .onSuccess { banned.value = banned.value - user }
                                .onFailure { ChatNotices.showError(context, it) }
                        }
                    }) { Text("Unban") }
                }
            }
            TextButton(onDismiss) { Text("Done") }
        }
    }
}

@Composable
private fun SettingSwitch(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f).padding(vertical = 12.dp))
        Switch(checked, onChange, enabled = enabled)
    }
}
