package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

// Co-hosting's three routes, which the first commit registers (NavRouteContent kinds 21 to 23) and
// holds no screens for, written from its pieces on the served Compose:
// - "cohost/{id}": the invitation card of GiveawayPanelLambda variant 0 ("… invited you to co-host",
//   the stream's title, Accept while the stream is live), then the co-host room that RoomManager
//   joins (camera and microphone on) with its participants, and leaving it;
// - "cohostManage/{id}": LiveFeatureContent kind 0 ("Show co-hosts in my stream": the host joins
//   the room with the microphone only, CohostBubbleAction's work), kind 1 (the co-hosts, invited or
//   joined, each with DispatchTask kind 4's Remove), GiveawayPanelLambda variant 1 (the
//   people search, the first six with Invite, and the co-host link to share);
// - "cohostLink/{token}": the link's invitation (ApiRequest's requestCohostLink) in the card of
//   GiveawayPanelLambda variant 0 (CohostInvitationCard), whose Join is BackgroundAction's openCohost.
// The invitation card also shows on the live screen for an invited viewer (CohostInvitation, whose
// Accept is submitCohostInvite). Each needs AppConfig.cohosting. The moderators' list
// (GiveawayPanelLambda variant 2) is CohostModerators.kt's.

private const val REFRESH_MILLIS = 3000L

/** A screen of the co-host routes: the top bar, then a notice while co-hosting is off, else content. */
@Composable
private fun CohostFrame(title: String, navigator: ComposeModifier, content: @Composable () -> Unit) {
    val config by appContainer(LocalContext.current).appConfig.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        TopBar(title, onBack = { navigator.popBackStack() })
        if (!config.cohosting) {
            EmptyState("Co-hosting is off", "Co-hosting isn't available right now.")
        } else {
            Column(Modifier.padding(16.dp)) { content() }
        }
    }
}

/** The live session of id, read again every few seconds while shown when refresh is set. */
@Composable
private fun rememberLiveSession(id: String, error: MutableState<String?>, refresh: Boolean): MutableState<LiveSession?> {
    val api = appContainer(LocalContext.current).api
    val session = remember(id) { mutableStateOf<LiveSession?>(null) }
    LaunchedEffect(id) {
        do {
            runCatching { api.getLiveStream(id) }
                .onSuccess { session.value = it; error.value = null }
                .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
            delay(REFRESH_MILLIS)
        } while (refresh)
    }
    return session
}

/** The invitation card: the message, else "<name> invited you to co-host", the title and the action. */
@Composable
private fun InvitationCard(from: String?, title: String?, action: @Composable () -> Unit) {
    SectionCard {
        Text((from ?: "A creator") + " invited you to co-host", fontWeight = FontWeight.SemiBold)
        if (title != null) Text(title, color = LocalAppColors.current.textMuted)
        Spacer(Modifier.height(12.dp))
        action()
    }
}

/**
 * The invitation card on the live screen ("live/{id}", which a co-host invite's notification
 * opens) for an invited viewer: Accept accepts and opens "cohost/{id}" (submitCohostInvite).
 */
@Composable
fun CohostInvitation(navigator: ComposeModifier, session: MutableState<LiveSession?>, error: MutableState<String?>) {
    val container = appContainer(LocalContext.current)
    val config by container.appConfig.collectAsState()
    val scope = rememberCoroutineScope()
    val current = session.value
    if (current == null || current.myRole != "invited" || !config.cohosting) return
    InvitationCard(current.host.displayName.ifBlank { null }, current.title.ifBlank { null }) {
        if (current.status == "live") {
            Button({ scope.launch { submitCohostInvite("invited", navigator, current, container, session, error) } },
                Modifier.fillMaxWidth()) { Text("Accept") }
        }
    }
}

/** "cohost/{id}": the invitation, then the co-host room. */
@Composable
fun CohostScreen(navigator: ComposeModifier, id: String) = CohostFrame("Co-host", navigator) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val error = remember { mutableStateOf<String?>(null) }
    val session = rememberLiveSession(id, error, refresh = false)
    val accepting = remember { mutableStateOf(false) }
    val roomName by RoomManager.roomName
    val participants by RoomManager.participants
    val microphone = remember { mutableStateOf(true) }
    val camera = remember { mutableStateOf(true) }
    val current = session.value
    // An accepted co-host joins the room once, with the camera and microphone on.
    LaunchedEffect(current?.myRole) {
        if (current?.myRole == "cohost") {
            error.value = RoomManager.connect(context, container.api, id, camera.value, microphone.value) as String?
        }
    }
    ErrorBanner(error.value)
    when {
        current == null -> if (error.value == null) LoadingIndicator()
        current.myRole == "invited" -> InvitationCard(current.host.displayName.ifBlank { null }, current.title.ifBlank { null }) {
            // Accept shows only while the stream is live.
            if (current.status == "live") {
                Button({
                    accepting.value = true
                    scope.launch {
                        runCatching { container.api.respondCohostInvite(id, true) }
                            .onSuccess { session.value = it }
                            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                        accepting.value = false
                    }
                }, Modifier.fillMaxWidth(), enabled = !accepting.value) { Text(if (accepting.value) "Joining…" else "Accept") }
            }
        }
        current.myRole != "cohost" -> EmptyState("No invitation", "You're not a co-host of this stream.")
        roomName == id -> {
            Text("You're co-hosting " + current.title, fontWeight = FontWeight.SemiBold)
            Text("In the room: " + participants.joinToString { it.name.ifBlank { it.identity } }.ifEmpty { "just you" },
                color = LocalAppColors.current.textMuted)
            Row(Modifier.padding(top = 12.dp)) {
                OutlinedButton({
                    microphone.value = !microphone.value
                    scope.launch { RoomManager.setMicrophoneEnabled(microphone.value) }
                }) { RoomControlLabel(microphone, 3) }
                OutlinedButton({
                    camera.value = !camera.value
                    scope.launch { RoomManager.setCameraEnabled(camera.value) }
                }, Modifier.padding(start = 8.dp)) { RoomControlLabel(camera, 4) }
            }
            Button({ RoomManager.disconnect(); navigator.popBackStack() }, Modifier.padding(top = 12.dp)) { Text("Leave") }
        }
        else -> EmptyState("Not in the room", "You're not in the co-host room now.")
    }
}

/** "cohostManage/{id}": the host's co-hosts, the room toggle and inviting by search or link. */
@Composable
fun CohostManageScreen(navigator: ComposeModifier, id: String) = CohostFrame("Co-hosts", navigator) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val session = rememberLiveSession(id, error, refresh = true)
    val current = session.value
    ErrorBanner(error.value)
    message.value?.let { Text(it) }
    if (current == null) {
        if (error.value == null) LoadingIndicator()
        return@CohostFrame
    }
    if (current.myRole != "host") {
        EmptyState("Not your stream", "Only the host can manage co-hosts.")
        return@CohostFrame
    }
    // The first commit's LiveFeatureContent kind 0: the host in the room with the microphone, the
    // co-hosts' cameras (CohostBubbleAction); the switch shows whether the host is in this room.
    val roomName by RoomManager.roomName
    val participants by RoomManager.participants
    val shown = remember { mutableStateOf(roomName == id) }
    LaunchedEffect(roomName) { shown.value = roomName == id }
    Column {
        LiveFeatureContent(0.toByte(), container, scope, StateHandle.of(shown), StateHandle.of(error), context, id)
            .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
    }
    if (roomName == id) {
        Text("In your room: " + participants.joinToString { it.name.ifBlank { it.identity } }.ifEmpty { "no one yet" })
    }
    HorizontalDivider(Modifier.padding(vertical = 12.dp))
    // The first commit's LiveFeatureContent kind 1: the invited and the joined, each with the one
    // button (CohostRemoveAction) that takes them off the session, an invitation as a co-host.
    Column {
        LiveFeatureContent(1.toByte(), container, scope, StateHandle.of(session), StateHandle.of(error), current, id)
            .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
    }
    HorizontalDivider(Modifier.padding(vertical = 12.dp))
    CohostSearch(container, id, session, message, error)
    HorizontalDivider(Modifier.padding(vertical = 12.dp))
    CohostModerators(navigator, current)
}

/**
 * Inviting a co-host: the people whose names match the query, read as it is typed, shown by the
 * first commit's panel (GiveawayPanelLambda variant 1, CohostSearchPanel): the field, the first six
 * with Invite, then the co-host link to share.
 */
@Composable
private fun CohostSearch(
    container: AppContainer,
    liveId: String,
    session: MutableState<LiveSession?>,
    message: MutableState<String?>,
    error: MutableState<String?>,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf(emptyList<UserProfile>()) }
    LaunchedEffect(query.value) {
        val text = query.value.trim()
        if (text.isEmpty()) {
            results.value = emptyList()
            return@LaunchedEffect
        }
        delay(300)
        @Suppress("UNCHECKED_CAST")
        runCatching { searchWithCursor(container.api, text, "users", UserProfile.serializer() as KSerializer<Any?>, null, null) }
            .onSuccess { page -> results.value = (page as ChannelList<UserProfile>).items.filter { it.id != session.value?.host?.id } }
            .onFailure { if (it is kotlin.coroutines.cancellation.CancellationException) throw it; results.value = emptyList(); error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    Column {
        CohostSearchPanel(container, scope, StateHandle.of(query), StateHandle.of(results), StateHandle.of(session),
            StateHandle.of(message), StateHandle.of(error), context, liveId)
            .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
    }
}

/** "cohostLink/{token}": the link's invitation and Join. */
@Composable
fun CohostLinkScreen(navigator: ComposeModifier, token: String) = CohostFrame("Co-host", navigator) {
    val container = appContainer(LocalContext.current)
    val api = container.api
    val scope = rememberCoroutineScope()
    val error = remember { mutableStateOf<String?>(null) }
    val invite = remember { mutableStateOf<JsonObject?>(null) }
    LaunchedEffect(token) { requestCohostLink(api, token, { invite.value = it }, { error.value = it }) }
    ErrorBanner(error.value)
    val current = invite.value
    if (current == null) {
        if (error.value == null) LoadingIndicator()
        return@CohostFrame
    }
    val host = runCatching { current["host"]?.jsonObject }.getOrNull()
    // The first commit's card (GiveawayPanelLambda variant 0, CohostInvitationCard): the link's
    // invitation is its message, the host and the live session; Join needs an account.
    val user = container.session.currentUser.collectAsState()
    SectionCard {
        CohostInvitationCard(current, host, current, StateHandle.of(user), navigator, scope, container, token, StateHandle.of(error))
            .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
    }
}

/**
 * A room control's label, the first commit's StreamScreenContent2 blocks 3 ("Mute" while the
 * microphone is on, else "Unmute") and 4 ("Camera off" while the camera is on, else "Camera on").
 */
@Composable
private fun RoomControlLabel(on: MutableState<Boolean>, block: Int) {
    StreamScreenContent2(StateHandle.of(on) as qt4<*>, block.toByte()).invoke(null, Composer.of(currentComposer), 0)
}
