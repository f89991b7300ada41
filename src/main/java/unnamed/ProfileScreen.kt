package unnamed

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// A user's profile at "user/{id}" (ActionHandler's default kind, the call that names
// LiveStreamScreen, pointed at this ProfileScreen). shareProfile, ClipTile, ProfileHeader,
// LiveStreamRow, ProfileScreen, loadMoreClips and StatColumn are moved out of FetchHelper.kt,
// formatCount out of DropScreens.kt and the block toggle (BackgroundAction kind 9) out of
// BackgroundAction.kt; their names are pointed at the build's (ComposeModifier, appContainer,
// session, ColorLocals/TypographyLocals, ClipItem, LiveSession and its cohosts, getUserClips). The
// pieces that they call and the first commit lacks are written below them.

/**
 * Grouping follows the default locale, e.g. 12345 shows as "12,345" under US English.
 */
fun formatCount(count: Int): String = NumberFormat.getIntegerInstance().format(count)

fun shareProfile(context: Context, profile: UserProfile) {
    // A blank username falls back to the profile id.
    val url = "https://streamhub.example/u/" + profile.username.ifBlank { profile.id }
    val shareIntent = Intent.createChooser(
        Intent("android.intent.action.SEND").setType("text/plain")
            .putExtra("android.intent.extra.TEXT", url), "Share profile"
    )
    context.startActivity(shareIntent)
}

@Composable
fun ClipTile(clip: ClipItem, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    // 0.5625 is 9/16, so the tile is portrait.
    Box(
        modifier.fillMaxWidth().aspectRatio(0.5625f).clip(RoundedCornerShape(6.dp))
            .background(Color(ColorLocals.COLORS.current.surface.toULong()), RectangleShape).clickable(enabled = enabled, onClick = onClick)
    ) {
        val thumbnail = clip.thumbnailUrl
        if (thumbnail != null) {
            RemoteImage(thumbnail, null, Modifier.fillMaxSize(), ContentScale.Crop)
        }
        Box(
            Modifier.fillMaxWidth().fillMaxHeight(0.3f).align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.55f))))
        )
        Row(Modifier.align(Alignment.BottomStart).padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(AppIcons.views, null, Modifier.size(14.dp), tint = Color.White)
            Text(
                formatCount(clip.views),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                style = TypographyLocals.typography.current.label
            )
        }
    }
}

@Composable
fun ProfileHeader(
    profile: UserProfile,
    isOwnProfile: Boolean,
    navigator: ComposeModifier,
    onProfileChanged: (UserProfile) -> Unit,
    onClipsClick: () -> Unit,
    onUnblockClick: () -> Unit,
    canMessage: Boolean
) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val user = container.session.currentUser.collectAsState()
    val followBusy = remember { mutableStateOf(false) }
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val avatarModifier = if (profile.isLive) {
            Modifier.border(3.dp, Color(colors.record.toULong()), CircleShape).padding(3.dp)
        } else {
            Modifier
        }
        Box(avatarModifier, contentAlignment = Alignment.TopStart) {
            Avatar(profile, 96.0f)
        }
        // A blank display name falls back to the username.
        ProfileName(
            if (profile.displayName.isBlank()) profile.username else profile.displayName,
            profile.verified,
            profile.badge,
            Modifier.padding(top = 12.dp)
        )
        Row(Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("@" + profile.username, color = Color(colors.secondaryText.toULong()))
            if (profile.followsYou && !isOwnProfile) {
                Text(
                    "Follows you",
                    Modifier.padding(start = 8.dp).clip(RoundedCornerShape(6.dp))
                        .background(Color(colors.surface.toULong()), RectangleShape).padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color(colors.secondaryText.toULong()),
                    style = TypographyLocals.typography.current.label
                )
            }
        }
        if (!profile.bio.isBlank()) {
            Text(profile.bio, Modifier.padding(top = 10.dp), textAlign = TextAlign.Center)
        }
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.Top) {
            // When the profile is blocked, the follower and following lists cannot be opened,
            // but clips stay clickable.
            val statsEnabled = !profile.blocked
            val followers = profile.followers
            StatColumn(
                followers,
                if (followers == 1) "Follower" else "Followers",
                Modifier.weight(1f).clickable(enabled = statsEnabled) { navigator.openFollowers(profile) }
            )
            StatColumn(
                profile.following,
                "Following",
                Modifier.weight(1f).clickable(enabled = statsEnabled) { navigator.openFollowing(profile) }
            )
            val clips = profile.clips
            StatColumn(clips, if (clips == 1) "Clip" else "Clips", Modifier.weight(1f).clickable(onClick = onClipsClick))
        }
        Row(
            Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (isOwnProfile) {
                OutlinedButton(onClick = { navigator.openEditProfile() }, modifier = Modifier.weight(1f), content = ProfileContent.editLabel)
            } else if (profile.blocked) {
                OutlinedButton(onClick = onUnblockClick, modifier = Modifier.weight(1f), content = ProfileContent.unblockLabel)
            } else {
                val toggleFollow: () -> Unit = {
                    ProfileFollowAction(navigator, scope, user, followBusy, container, profile, onProfileChanged).run()
                }
                if (profile.isFollowing) {
                    OutlinedButton(onClick = toggleFollow, modifier = Modifier.weight(1f), content = ProfileContent.followingLabel)
                } else {
                    Button(
                        onClick = toggleFollow,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(colors.action.toULong()), contentColor = Color.White)
                    ) {
                        FollowButtonLabel(profile)
                    }
                }
            }
            OutlinedButton(onClick = { ProfileShareAction(context, profile).invoke() }, modifier = Modifier.weight(1f), content = ProfileContent.shareLabel)
        }
        // Messaging is offered only for someone else's profile that is not blocked, and only
        // when canMessage is true.
        if (!isOwnProfile && canMessage && !profile.blocked) {
            OutlinedButton(
                onClick = { openMessages(navigator, profile, user) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                content = ProfileContent.messageLabel
            )
        }
    }
}

@Composable
fun LiveStreamRow(stream: LiveSession, onClick: () -> Unit) {
    val colors = ColorLocals.COLORS.current
    Row(
        Modifier.fillMaxWidth().padding(top = 16.dp).surfaceCard().clickable(onClick = onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                LiveDot()
                Text(
                    "  " + formatCount(stream.viewerCount) + " watching",
                    color = Color(colors.secondaryText.toULong()),
                    style = TypographyLocals.typography.current.caption
                )
            }
            Text(
                if (stream.title.isBlank()) "Live stream" else stream.title,
                Modifier.padding(top = 6.dp),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // "everycord" is the platform key sent by the server.
            val platformLabel = when (stream.platform) {
                "everycord" -> "On StreamHub"
                "twitch" -> "On Twitch"
                "youtube" -> "On YouTube"
                else -> null
            }
            // Only participants with status "joined" are listed. Each one shows the display
            // name, or the username when the display name is blank.
            val joined = (stream.cohosts as List<ChannelMembership>).filter { it.status == "joined" }.map { participant ->
                participant.user.displayName.ifBlank { participant.user.username }
            }
            val started = formatElapsed(stream.startedAt).ifBlank { null }
            // A blank elapsed string drops the start part. "now" reads as "started just now".
            val startedText = if (started != null) {
                if (started == "now") "started just now" else "started $started ago"
            } else {
                null
            }
            val names = joined.ifEmpty { null }
            // Missing parts are left out, so a stream with only a platform label shows just
            // that label with no separators.
            val meta = listOfNotNull(
                platformLabel,
                startedText,
                if (names != null) "with " + names.joinToString(", ") else null
            ).joinToString("  \u00b7  ")
            Text(
                meta,
                color = Color(colors.secondaryText.toULong()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyLocals.typography.current.caption
            )
        }
        Icon(AppIcons.chevron, null, tint = Color(colors.tertiaryText.toULong()))
    }
}

@Composable
fun ProfileScreen(username: String, navigator: ComposeModifier) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val user = container.session.currentUser.collectAsState()
    val profileState = remember { mutableStateOf<UserProfile?>(null) }
    val clips = remember { ClipList2<ClipItem>() }
    val clipsCursor = remember { mutableStateOf<String?>(null) }
    val clipsLoading = remember { mutableStateOf(false) }
    val clipsLoaded = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val menuExpanded = remember { mutableStateOf(false) }
    val reportDialog = remember { mutableStateOf(false) }
    val blockDialog = remember { mutableStateOf(false) }
    val pastStreams = remember { mutableStateOf<List<LiveSession>>(emptyList()) }
    val pastStreamsError = remember { mutableStateOf(false) }
    val liveState = remember { mutableStateOf<LiveSession?>(null) }
    val videoRequests = remember { mutableStateOf(false) }
    val tabState = rememberSaveable(saver = tabSaver) { InviteCounter(0) }
    val config = container.config.collectAsState()
    LaunchedEffect(username) {
        // The first commit's load: the profile, a signed-in viewer's view of it, the first page of
        // its clips, its live stream, its past streams and whether it takes video requests.
        UserStreamsLoader(
            container, username, profileState, clipsLoading, clipsLoaded, clipsCursor, clips.served, liveState,
            config, pastStreams, pastStreamsError, videoRequests, error
        )(this)
    }
    Column(Modifier.fillMaxSize().background(Color(ColorLocals.COLORS.current.background.toULong()), RectangleShape)) {
        val profile = profileState.value
        val isOwnProfile = profile != null && profile.id == user.value?.id
        val title = if (profile != null) "@" + profile.username else "Profile"
        TopBar(
            title,
            onBack = { navigator.popBackStack() },
            actions = { ProfileMenu(profile, isOwnProfile, user, menuExpanded, context, blockDialog, reportDialog) }
        )
        ErrorBanner(error.value)
        if (profile == null) {
            if (error.value == null) {
                LoadingIndicator()
            }
        } else {
            // Past streams are shown when the feature is on and there is at least one stream,
            // or the profile is your own.
            val showPastStreams = config.value.isFeatureEnabled("pastStreams") &&
                    (pastStreams.value.isNotEmpty() || isOwnProfile)
            ProfileContainer(Modifier.fillMaxSize()) {
                ProfileBody(
                    container, profileState, blockDialog, videoRequests, liveState, pastStreams, pastStreamsError,
                    clipsLoaded, clipsCursor, clipsLoading, navigator, tabState, clips,
                    profile, showPastStreams, isOwnProfile
                )
            }
        }
    }
    // The dialogs read the latest profile and are composed outside the Column.
    val current = profileState.value
    if (reportDialog.value && current != null) {
        ReportDialog(
            "@" + current.username,
            onDismiss = { reportDialog.value = false },
            onSubmit = { reason -> reportUser(scope, reportDialog, container, current, reason, error) }
        )
    }
    if (blockDialog.value && current != null) {
        val blocked = current.blocked
        val dialogTitle = (if (blocked) "Unblock @" else "Block @") + current.username + "?"
        val dialogText = if (blocked) "You will see each other's profiles, clips and streams again."
        else "Neither of you will see the other's profile, clips, comments, chat or streams, and any follow between you is removed."
        val confirmLabel = if (blocked) "Unblock" else "Block"
        ConfirmDialog(
            dialogTitle,
            dialogText,
            confirmLabel,
            onDismiss = { blockDialog.value = false },
            onConfirm = { ProfileBlockAction(scope, blockDialog, container, current, navigator, profileState, error).run() }
        )
    }
}

suspend fun loadMoreClips(
    loading: MutableState<Boolean>,
    loaded: MutableState<Boolean>,
    cursor: MutableState<String?>,
    container: AppContainer,
    clips: SnapshotStateList<ClipItem>,
    userId: String
) {
    // Nothing to do while a page is loading or after the last page.
    if (loading.value || loaded.value && cursor.value == null) {
        return
    }
    loading.value = true
    runCatching {
        container.api.getUserClips(userId, cursor.value)
    }.onSuccess { page ->
        val fresh = page.items.filter { clip -> clips.none { it.id == clip.id } }
        // Clips already in the list are filtered out by id, so overlapping pages do not add
        // duplicates.
        clips.addAll(fresh)
        cursor.value = page.nextCursor
        // Once loaded is true and the cursor is null, the guard above stops further loads. On
        // the first call, loaded is false, so it runs even with a null cursor.
        loaded.value = true
    }
    // After a failure, the cursor and loaded stay unchanged and loading is cleared, so the
    // same page can be requested again.
    loading.value = false
}

/** loadMoreClips started in the app's scope on the main thread (AppUiUtil.loadUserContent). */
fun launchMoreClips(
    loading: MutableState<Boolean>,
    loaded: MutableState<Boolean>,
    cursor: MutableState<String?>,
    container: AppContainer,
    clips: SnapshotStateList<ClipItem>,
    userId: String
): kotlinx.coroutines.Job = container.scope.launch(kotlinx.coroutines.Dispatchers.Main.immediate) {
    loadMoreClips(loading, loaded, cursor, container, clips, userId)
}

@Composable
fun StatColumn(count: Int, label: String, modifier: Modifier) {
    Column(modifier.padding(vertical = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(formatCount(count), fontWeight = FontWeight.SemiBold, style = TypographyLocals.typography.current.title)
        Text(label, color = Color(ColorLocals.COLORS.current.secondaryText.toULong()), style = TypographyLocals.typography.current.caption)
    }
}

/**
 * Blocks or unblocks [user] (BackgroundAction kind 9). Unblocking updates the shown profile;
 * blocking leaves the screen.
 */
suspend fun toggleProfileBlock(
    user: UserProfile,
    container: AppContainer,
    navigator: ComposeModifier,
    userState: MutableState<UserProfile?>,
    errorState: MutableState<String?>,
) {
    // The old flag is read before the request, so the branch below follows what the request
    // changed: unblocking updates the local copy, while blocking leaves the screen and does
    // not touch userState.
    val blocked = user.blocked
    val result = runCatching { container.api.setBlocked(user.id, !blocked) }
    result.onSuccess {
        if (blocked) {
            userState.value = user.copy(blocked = false)
        } else {
            navigator.goBack()
        }
    }
    result.onFailure { errorState.value = AppHelpers.userFacingErrorMessage(it) }
}

/** Closes the dialog and sends the report of the profile's user with the chosen reason; a failure shows in the screen's error. */
private fun reportUser(
    scope: CoroutineScope,
    reportDialog: MutableState<Boolean>,
    container: AppContainer,
    profile: UserProfile,
    reason: String,
    error: MutableState<String?>,
) {
    reportDialog.value = false
    scope.launch {
        runCatching { container.api.submitReport("user", profile.id, reason) }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
}

/** The remote config under the name that the profile's first-commit lines read. */
val AppContainer.config: StateFlow<AppConfig>
    get() = appConfig

/** The profile's chosen tab (0 its clips, 1 its past streams), kept as its number. */
private val tabSaver = Saver<InviteCounter, Int>(save = { it.count }, restore = { InviteCounter(it) })

/**
 * The header's button labels, in the order the first commit's ProfileHeader names them: the
 * first commit's ActionMenuLambda kinds 8 to 12, in that order (ProfileActionLabels).
 */
object ProfileContent {
    @JvmField
    val editLabel: @Composable RowScope.() -> Unit = { ProfileActionLabel(8) }
    @JvmField
    val unblockLabel: @Composable RowScope.() -> Unit = { ProfileActionLabel(9) }
    @JvmField
    val followingLabel: @Composable RowScope.() -> Unit = { ProfileActionLabel(10) }
    @JvmField
    val shareLabel: @Composable RowScope.() -> Unit = { ProfileActionLabel(11) }
    @JvmField
    val messageLabel: @Composable RowScope.() -> Unit = { ProfileActionLabel(12) }
}

/** The first commit's profile label of this kind (ActionMenuLambda's, moved to ProfileActionLabels) as a row's content. */
@Composable
private fun RowScope.ProfileActionLabel(kind: Byte) {
    ProfileActionLabels(kind).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
}

/** The follow button's label: "Follow back" to someone who follows you, else "Follow". */
@Composable
fun FollowButtonLabel(profile: UserProfile) {
    Text(if (profile.followsYou) "Follow back" else "Follow")
}

fun ComposeModifier.openFollowers(profile: UserProfile) = ComposeModifier.navigateTo(this, "people/followers/" + profile.id)

fun ComposeModifier.openFollowing(profile: UserProfile) = ComposeModifier.navigateTo(this, "people/following/" + profile.id)

fun ComposeModifier.openEditProfile() = ComposeModifier.navigateTo(this, "editProfile")

/**
 * Writing to the profile's user (ActionRunner2 kind 25, RequestVideoAction, moved out): a
 * signed-out viewer signs in first; a request to the creator is the only route of the graph that
 * addresses another user.
 */
private fun openMessages(navigator: ComposeModifier, profile: UserProfile, user: State<InviteInfo?>) {
    RequestVideoAction(navigator, profile, StateHandle.of(user)).invoke()
}

/** The overflow menu: share the profile, and for someone else's profile, block or unblock and report. */
@Composable
private fun ProfileMenu(
    profile: UserProfile?,
    isOwnProfile: Boolean,
    user: State<InviteInfo?>,
    expanded: MutableState<Boolean>,
    context: Context,
    blockDialog: MutableState<Boolean>,
    reportDialog: MutableState<Boolean>,
) {
    if (profile == null) return
    IconButton({ expanded.value = true }) { Icon(Icons.Filled.MoreVert, "More") }
    DropdownMenu(expanded.value, { expanded.value = false }) {
        // Blocking and reporting need an account, and make no sense on your own profile: there the
        // menu holds the share alone.
        if (!isOwnProfile && user.value != null) {
            // The first commit's profile menu (StreamUiLambda kind 2): share, block or unblock, report.
            StreamUiLambda(context, profile, StateHandle.of(expanded), StateHandle.of(blockDialog), StateHandle.of(reportDialog), 2.toByte())
                .invoke(null, Composer.of(currentComposer), 0)
        } else {
            DropdownMenuItem({ Text("Share profile") }, { ProfileMenuShare(context, profile, StateHandle.of(expanded)).invoke() })
        }
    }
}

@Composable
private fun ProfileContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}

/**
 * The profile's list (the first commit's ListRenderer): the header, the live stream, the tabs (clips,
 * and past streams where they are shown) and the chosen tab's rows, the clips' loading row last.
 */
@Composable
private fun ProfileBody(
    container: AppContainer,
    profileState: MutableState<UserProfile?>,
    blockDialog: MutableState<Boolean>,
    videoRequests: MutableState<Boolean>,
    liveState: MutableState<LiveSession?>,
    pastStreams: MutableState<List<LiveSession>>,
    pastStreamsError: MutableState<Boolean>,
    clipsLoaded: MutableState<Boolean>,
    clipsCursor: MutableState<String?>,
    clipsLoading: MutableState<Boolean>,
    navigator: ComposeModifier,
    tabState: InviteCounter,
    clips: ClipList2<ClipItem>,
    profile: UserProfile,
    showPastStreams: Boolean,
    isOwnProfile: Boolean,
) {
    val rows = ListRenderer(
        container, StateHandle.of(profileState), StateHandle.of(blockDialog), StateHandle.of(videoRequests), StateHandle.of(liveState),
        StateHandle.of(pastStreams), StateHandle.of(pastStreamsError), StateHandle.of(clipsLoaded), StateHandle.of(clipsCursor),
        StateHandle.of(clipsLoading), navigator, tabState, clips, profile, showPastStreams, isOwnProfile
    )
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) { rows.render(LazyListScopeHandle.of(this)) }
}

/**
 * The profile list's rows (ListRenderer's HeaderItem, FlagItem, SectionItem, PlaceholderItem,
 * ClipRow and its loading row), with the Java UI's composer.
 */
object ProfileRows {
    @JvmStatic
    fun header(
        profile: UserProfile, isOwnProfile: Boolean, navigator: ComposeModifier, tab: InviteCounter,
        profileState: MutableState<UserProfile?>, blockDialog: MutableState<Boolean>, canMessage: State<Boolean>, composer: Composer
    ) = ServedCall.run(composer) {
        ProfileHeader(
            profile, isOwnProfile, navigator,
            onProfileChanged = { profileState.value = it },
            onClipsClick = { tab.count = 0 },
            onUnblockClick = { blockDialog.value = true },
            canMessage = canMessage.value
        )
    }

    /** The tabs: "Clips" is the first commit's label (SparksPanelRenderer kind 8). */
    @JvmStatic
    fun tabs(tab: InviteCounter, composer: Composer) = ServedCall.run(composer) {
        TabRow(tab.count, Modifier.padding(top = 16.dp)) {
            Tab(tab.count == 0, { tab.count = 0 }, Modifier.height(48.dp)) { column(SparksPanelRenderer(8)) }
            Tab(tab.count == 1, { tab.count = 1 }, Modifier.height(48.dp)) { Text("Past streams") }
        }
    }

    /** The past streams tab without any: none yet, or the load failed. */
    @JvmStatic
    fun noPastStreams(failed: Boolean, composer: Composer) = ServedCall.run(composer) {
        EmptyState(if (failed) "Couldn\u2019t load past streams" else "No past streams yet")
    }

    @JvmStatic
    fun pastStream(stream: LiveSession, navigator: ComposeModifier, composer: Composer) = ServedCall.run(composer) {
        LiveStreamRow(stream) { NavigationHelper.navigateToPath("past/", stream.id, navigator) }
    }

    @JvmStatic
    fun clipRow(
        clips: ClipList2<ClipItem>, index: Int, container: AppContainer, profile: UserProfile, navigator: ComposeModifier,
        cursor: MutableState<String?>, loading: MutableState<Boolean>, loaded: MutableState<Boolean>, composer: Composer
    ) = ServedCall.run(composer) {
        if (index % 3 == 0) {
            val row = clips.subList(index, minOf(index + 3, clips.size)).toList()
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (clip in row) {
                    Box(Modifier.weight(1f)) { ClipTile(clip) { ClipHost.openFeed(clips, clip, profile, navigator, cursor).invoke() } }
                }
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
        if (index == clips.size - 1 && cursor.value != null) {
            LaunchedEffect(clips.size) { loadMoreClips(loading, loaded, cursor, container, clips.served, profile.id) }
        }
    }

    /** A first-commit column content (SparksPanelRenderer's) as a row: its column scope is the row's. */
    @JvmStatic
    fun column(content: ContentFunction, composer: Composer) = ServedCall.run(composer) {
        Column(Modifier.fillMaxWidth()) { column(content) }
    }

    /** The clips' loading row (StreamCopier.loadingItem): the first commit's centred progress (SparksPanelRenderer kind 10). */
    @JvmField
    val loading: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth()) { column(SparksPanelRenderer(10)) }
    }

    @Composable
    private fun ColumnScope.column(content: ContentFunction) {
        content.invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
    }
}

/** The first commit's LiveStreamRow under the name the Java UI calls it by (ComposeRenderer kind 6, LiveStreamRowContent). */
object RecordRows {
    @JvmStatic
    fun recordRow(stream: LiveSession, onClick: ClickAction, composer: Composer, changed: Int) = ServedCall.run(composer) {
        LiveStreamRow(stream) { onClick.invoke() }
    }
}

/**
 * A user's picture: a circle of [size] dp with the first letter of the name (the app loads no
 * remote images yet).
 */
@Composable
fun Avatar(profile: UserProfile, size: Float) {
    val name = profile.displayName.ifBlank { profile.username }
    InitialAvatar(name.take(1).uppercase(), size, Modifier)
}

/** The avatar circle of [size] dp with [initial] in it. */
@Composable
fun InitialAvatar(initial: String, size: Float, modifier: Modifier) {
    Box(
        modifier.size(size.dp).clip(CircleShape).background(Color(ColorLocals.COLORS.current.raised.toULong())),
        contentAlignment = Alignment.Center
    ) {
        Text(initial, style = TypographyLocals.typography.current.title)
    }
}

/** The name, with the verified mark and the badge after it. */
@Composable
fun ProfileName(name: String, verified: Boolean, badge: String?, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(name, fontWeight = FontWeight.SemiBold, style = TypographyLocals.typography.current.title)
        if (verified) {
            Icon(Icons.Filled.Verified, "Verified", Modifier.padding(start = 4.dp).size(18.dp), tint = Color(ColorLocals.COLORS.current.accent.toULong()))
        }
        if (badge != null) {
            Text(badge, Modifier.padding(start = 6.dp), style = TypographyLocals.typography.current.label)
        }
    }
}

/** A remote picture; none is loaded here, so the space it takes stays plain. */
@Composable
fun RemoteImage(url: String, description: String?, modifier: Modifier, contentScale: ContentScale) {
    Box(modifier)
}

/** The red dot of a live stream. */
@Composable
fun LiveDot() {
    Box(Modifier.size(8.dp).clip(CircleShape).background(Color(ColorLocals.COLORS.current.record.toULong())))
}

/** A card's rounded surface. */
@Composable
fun Modifier.surfaceCard(): Modifier =
    clip(RoundedCornerShape(12.dp)).background(Color(ColorLocals.COLORS.current.surface.toULong()))

/**
 * The time since [startedAt] (an ISO instant) in its largest whole unit: "now" under a minute,
 * then "5m", "2h" or "3d"; blank when the time can't be read.
 */
fun formatElapsed(startedAt: String?): String {
    val started = runCatching { Instant.parse(startedAt).toEpochMilli() }.getOrNull() ?: return ""
    val seconds = (System.currentTimeMillis() - started) / 1000
    return when {
        seconds < 60 -> "now"
        seconds < 3600 -> "${seconds / 60}m"
        seconds < 86400 -> "${seconds / 3600}h"
        else -> "${seconds / 86400}d"
    }
}

/**
 * The Java UI's ChannelCard (UiUtils.ChannelCard, whose restart lambda is ActionInvoker): the
 * clip's tile in the given modifier, tappable while enabled.
 */
fun channelCard(clip: ClipItem, modifier: Modifier, enabled: Boolean, onClick: Thunk, composer: Composer) =
    ServedCall.run(composer) { ClipTile(clip, modifier, enabled) { onClick.invoke() } }
