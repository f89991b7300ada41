package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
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

// Watching a live stream at "live/{id}" (ActionHandler kind 0, whose call in the first commit
// names a guessed `ProfileKt.ProfileScreen`; the screen itself is not in the first commit and is
// written here): the session read with ApiClient.getLiveStream, played from its playback URL,
// with the host (opens "user/{id}") and Follow (ApiClient.setFollowing); opening it counts a view
// (LiveViewCount.kt). The player, its quality steps and stats are LivePlayer's (LivePlayer.kt).

/** ActionHandler kind 0's entry: "live/{id}" on the served Compose. */
object LiveStreamScreens {
    @JvmStatic
    fun LiveStreamScreen(changed: Int, composer: Composer, navigator: ComposeModifier, id: String) =
        ServedCall.run(composer) { LiveStreamContent(navigator, id) }
}

/** "live/{id}": the live session played, its title, host and viewers, and Follow for the host. */
@Composable
fun LiveStreamContent(navigator: ComposeModifier, id: String) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val session = remember { mutableStateOf<LiveSession?>(null) }
    val following = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // The chat's settings, opened from the chat's header or the session menu.
    val chatSettings = remember { mutableStateOf(false) }
    val context = LocalContext.current
    LaunchedEffect(id) {
        // The view is counted once per opening, before the session is read, so the count shown
        // includes this viewer.
        countLiveView(container.api, id, LiveViewerIds(context).viewerId())
        runCatching { container.api.getLiveStream(id) }
            .onSuccess { session.value = it; following.value = it.host.isFollowing; error.value = null }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        // The session's menu (LiveSessionMenu.kt).
        TopBar("Live", onBack = { navigator.popBackStack() }) { session.value?.let { LiveSessionMenu(navigator, it, chatSettings) } }
        ErrorBanner(error.value)
        val current = session.value
        if (current == null) {
            if (error.value == null) LoadingIndicator()
            return@Column
        }
        current.playback?.hlsUrl?.let { LivePlayer(current.id, it, Modifier.fillMaxWidth().aspectRatio(16f / 9f)) }
        Column(Modifier.padding(16.dp)) {
            Text(current.title.ifBlank { "Live stream" }, fontWeight = FontWeight.SemiBold)
            Text(formatCount(current.viewerCount) + " watching", color = Color(colors.secondaryText.toULong()))
            Row(Modifier.padding(top = 12.dp)) {
                Text(current.host.displayName.ifBlank { current.host.username }, Modifier.clickable {
                    NavigationHelper.navigateToPath("user/", current.host.id, navigator)
                }.padding(end = 12.dp), fontWeight = FontWeight.Medium)
                if (current.host.id != container.api.currentUserId()) {
                    OutlinedButton({
                        val want = !following.value
                        scope.launch {
                            runCatching { container.api.setFollowing(current.host.id, want) }
                                .onSuccess { following.value = it.following }
                                .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                        }
                    }) {
                        // The first commit's label (FollowActionHandler kind 0): "Follow back" to a
                        // host who follows the viewer, else "Follow".
                        if (following.value) Text("Following")
                        else FollowActionHandler(current, 0).invoke(UiHandles.of(this), Composer.of(currentComposer), 0)
                    }
                }
            }
            // An invited viewer's co-host invitation (CohostScreens.kt).
            CohostInvitation(navigator, session, error)
            // The current giveaway and one's win (LiveGiveaway.kt).
            LiveGiveawayPanel(navigator)
        }
        SendSparksPanel(current, navigator)
        LiveChatSection(navigator, current, Modifier.weight(1f), chatSettings)
    }
}
