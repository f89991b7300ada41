package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// Past streams: a host's ended streams, kept (LiveSession with its PastStreamInfo: the HLS and
// thumbnail URLs, the length and the views). The first commit holds the data, the requests'
// continuation (ReferenceRequestContinuation: post, unpost, delete one's own) and the routes, not
// the screens, which are written here: "myPastStreams" (one's own, posted or not), "past/{id}"
// (one stream played, with post/unpost and delete for its host) and "pastStreamsAll" (everyone's
// posted ones).

/** ReferenceRequestContinuation's repository: the graph, whose `api` is the ApiClient. */
typealias ApiRepository = AppContainer

/** ReferenceRequestContinuation's recording: a past stream, by its id. */
typealias Recording = LiveSession

/** A live or past session under the name UserStreamsLoader (a profile's live stream) and the chat's files use. */
typealias LiveStream = LiveSession

/** A length in seconds as "1:02:00" or "30:00". */
fun formatStreamLength(seconds: Double): String {
    val total = seconds.toLong()
    val h = total / 3600
    val m = total / 60 % 60
    val s = total % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/** One past stream in a list: title, posted or not (own list only), length and views. */
@Composable
fun PastStreamRow(stream: LiveSession, showPosted: Boolean, onClick: () -> Unit) {
    val colors = ColorLocals.COLORS.current
    val info = stream.pastStream
    Column(Modifier.fillMaxWidth().padding(top = 12.dp).surfaceCard().clickable(onClick = onClick).padding(14.dp)) {
        Text(stream.title.ifBlank { "Past stream" }, fontWeight = FontWeight.SemiBold)
        val parts = listOfNotNull(
            if (showPosted) (if (stream.status == "posted") "Posted" else "Not posted") else stream.host.displayName,
            info?.let { formatStreamLength(it.durationSeconds) },
            formatCount(stream.viewCount) + " views",
        )
        Text(parts.joinToString(" · "), color = Color(colors.secondaryText.toULong()))
    }
}

/**
 * A channel page's past stream as a card, width dp wide (Widgets.PastStreamCard and
 * UiUtils.PastStreamCard, for the Java UI's rows of cards): PastStreamRow's title and line.
 */
fun pastStreamCard(stream: PastStream, width: Float, onClick: Any, composer: Composer) {
    ServedCall.run(composer) {
        val colors = ColorLocals.COLORS.current
        Column(Modifier.width(width.dp).padding(top = 12.dp).surfaceCard().clickable(onClick = servedAction(onClick)).padding(14.dp)) {
            Text(stream.title.ifBlank { "Past stream" }, fontWeight = FontWeight.SemiBold, maxLines = 2)
            val parts = listOfNotNull(
                stream.host?.displayName,
                formatStreamLength(stream.duration),
                formatCount(stream.viewCount) + " views",
            )
            Text(parts.joinToString(" · "), color = Color(colors.secondaryText.toULong()))
        }
    }
}

@Composable
private fun PastStreamList(title: String, navigator: ComposeModifier, showPosted: Boolean, load: suspend () -> ChannelList<LiveSession>) {
    val streams = remember { mutableStateOf<List<LiveSession>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        runCatching { load() }
            .onSuccess { streams.value = it.items }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    Column(Modifier.fillMaxSize().background(Color(ColorLocals.COLORS.current.background.toULong()), RectangleShape)) {
        TopBar(title, onBack = { navigator.popBackStack() })
        ErrorBanner(error.value)
        val list = streams.value
        if (list == null && error.value == null) LoadingIndicator()
        if (list != null && list.isEmpty()) EmptyState("No past streams yet")
        LazyColumn(contentPadding = PaddingValues(16.dp)) {
            items(list.orEmpty(), key = { it.id }) { stream ->
                PastStreamRow(stream, showPosted) { NavigationHelper.navigateToPath("past/", stream.id, navigator) }
            }
        }
    }
}

/** "myPastStreams": the signed-in host's past streams, posted or not. */
@Composable
fun PastStreamsScreen(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    PastStreamList("Past streams", navigator, true) { container.api.getMyPastStreams() }
}

/** "pastStreamsAll": everyone's posted past streams. */
@Composable
fun PastStreamsSectionContent(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    PastStreamList("Past streams", navigator, false) { container.api.getPastStreams() }
}

/** "past/{id}": the stream played from its HLS URL; its host posts, unposts or deletes it. */
@Composable
fun PastStreamContent(navigator: ComposeModifier, id: String) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val stream = remember { mutableStateOf<LiveSession?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val reload = remember { mutableIntStateOf(0) }
    val user = container.session.currentUser.collectAsState()
    LaunchedEffect(reload.intValue) {
        runCatching { container.api.getPastStream(id) }
            .onSuccess { stream.value = it; error.value = null }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Past stream", onBack = { navigator.popBackStack() })
        ErrorBanner(error.value)
        val current = stream.value
        if (current == null) {
            if (error.value == null) LoadingIndicator()
            return@Column
        }
        val info = current.pastStream
        info?.hlsUrl?.let { VideoPlayer(it, Modifier.fillMaxWidth().aspectRatio(16f / 9f)) }
        Column(Modifier.padding(16.dp)) {
            Text(current.title.ifBlank { "Past stream" }, fontWeight = FontWeight.SemiBold)
            Text(current.host.displayName.ifBlank { current.host.username }, Modifier.clickable {
                NavigationHelper.navigateToPath("user/", current.host.id, navigator)
            }, color = Color(colors.secondaryText.toULong()))
            val length = info?.let { formatStreamLength(it.durationSeconds) + " · " }.orEmpty()
            Text(length + formatCount(current.viewCount) + " views", color = Color(colors.secondaryText.toULong()))
            // ActionRunner2 kind 22 (QuickClipAction, moved out): sign-in first, then the quick clip.
            OutlinedButton({ QuickClipAction(navigator, current, StateHandle.of(user)).invoke() }, Modifier.padding(top = 12.dp)) {
                Text("Make a clip")
            }
            if (current.host.id == container.api.currentUserId()) {
                val posted = current.status == "posted"
                Row(Modifier.padding(top = 12.dp)) {
                    OutlinedButton({ act(scope, container, current, if (posted) 1 else 0, error) { reload.intValue++ } }) {
                        Text(if (posted) "Unpost" else "Post")
                    }
                    OutlinedButton({ act(scope, container, current, 2, error) { navigator.popBackStack() } }, Modifier.padding(start = 8.dp)) {
                        Text("Delete")
                    }
                }
            }
        }
    }
}

/** Runs ReferenceRequestContinuation's kind (0 post, 1 unpost, else delete), then done. */
private fun act(scope: kotlinx.coroutines.CoroutineScope, container: AppContainer, stream: LiveSession, kind: Int,
                error: MutableState<String?>, done: () -> Unit) {
    scope.launch {
        runCatching { ReferenceRequestContinuation(container, stream, kind)() }
            .onSuccess { done() }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
}
