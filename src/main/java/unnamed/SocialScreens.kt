package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// The people lists at "people/{list}/{id}" (NavRouteContent kind 4: a user's followers or the
// people they follow) and the blocked users at "blocked" (kind 5, with unblock). The first commit
// has no screen for either; these show the lists that the profile's counts and the settings' row
// open, with the rows of the search (PersonRow).

/** One list of people from the backend at [path]; a failed load shows its error. */
private suspend fun loadPeople(
    container: AppContainer,
    path: String,
    people: MutableState<List<UserProfile>?>,
    error: MutableState<String?>,
) {
    runCatching { container.api.get(path, ChannelList.serializer(UserProfile.serializer()), RequestPolicy.OPTIONAL) }
        .onSuccess {
            people.value = it.items
            error.value = null
        }
        .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
}

/** The list under a top bar: the error, a spinner until the first load, the empty line or the rows. */
@Composable
private fun PeopleList(
    title: String,
    empty: String,
    navigator: ComposeModifier,
    people: List<UserProfile>?,
    error: String?,
    trailing: @Composable (UserProfile) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color(ColorLocals.COLORS.current.background.toULong()), RectangleShape)) {
        TopBar(title, onBack = { navigator.popBackStack() })
        ErrorBanner(error)
        if (people == null && error == null) LoadingIndicator()
        if (people != null && people.isEmpty()) {
            Text(empty, Modifier.fillMaxWidth().padding(16.dp), color = Color(ColorLocals.COLORS.current.secondaryText.toULong()))
        }
        LazyColumn(contentPadding = PaddingValues(16.dp)) {
            items(people.orEmpty(), key = { it.id }) { user ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        PersonRow(user) { NavigationHelper.navigateToPath("user/", user.id, navigator) }
                    }
                    trailing(user)
                }
            }
        }
    }
}

/** A user's followers ([list] "followers") or the people they follow ("following"). */
@Composable
fun PeopleScreen(navigator: ComposeModifier, list: String, id: String) {
    val container = appContainer(LocalContext.current)
    val people = remember { mutableStateOf<List<UserProfile>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(list, id) {
        loadPeople(container, "/v1/users/" + ApiClient.encodePathSegment(id) + "/" + ApiClient.encodePathSegment(list), people, error)
    }
    val followers = list == "followers"
    PeopleList(
        if (followers) "Followers" else "Following",
        if (followers) "No followers yet" else "Not following anyone yet",
        navigator, people.value, error.value
    ) {}
}

/** The accounts that the signed-in user blocked, each with Unblock. */
@Composable
fun BlockedScreen(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val people = remember { mutableStateOf<List<UserProfile>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { loadPeople(container, "/v1/me/blocked", people, error) }
    PeopleList("Blocked accounts", "You haven\u2019t blocked anyone", navigator, people.value, error.value) { user ->
        TextButton({
            scope.launch {
                // An unblocked account leaves the list; a failure shows its error and keeps it.
                runCatching { container.api.setBlocked(user.id, false) }
                    .onSuccess { people.value = people.value?.filter { it.id != user.id } }
                    .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
            }
        }) { ActionMenuLabel(6) }
    }
}

/**
 * The social hub at "social" (NavRouteContent kind 20; the first commit has no screen): the
 * sign-in card while signed out (SocialSignInCard kind 0), the suggested people's header that opens
 * "suggested" (kind 1), and the first commit's Live now section (LiveNowContent: the error with
 * Try again while nothing has loaded, the row of streams, or the empty state with Find people),
 * loaded by its LiveNowReload.
 */
@Composable
fun SocialScreen(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val user = container.session.currentUser.collectAsState().value
    val scope = rememberCoroutineScope()
    val streams = remember { mutableStateOf<Any?>(null) }
    val feed = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<Any?>(null) }
    // The account as the section knows it: the empty state speaks of people followed once signed in.
    val account = remember(user?.id) { mutableStateOf<Any?>(user?.id?.let { SignInState(it) }) }
    LaunchedEffect(Unit) {
        LiveNowReload(scope, container, StateHandle.of(account), StateHandle.of(feed), StateHandle.of(streams), StateHandle.of(error)).invoke()
    }
    val width = LocalConfiguration.current.screenWidthDp.toFloat()
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Social", onBack = { navigator.popBackStack() })
        LazyColumn(contentPadding = PaddingValues(16.dp)) {
            // The first commit's sign-in prompt (SocialSignInCard kind 0) and the suggested people's
            // header with its See all (kind 1).
            if (user == null) item {
                SectionCard { SocialSignInCard(navigator, 0).invoke(UiHandles.of(this), Composer.of(currentComposer), 0) }
            }
            item {
                Row(Modifier.fillMaxWidth()) { SocialSignInCard(navigator, 1).invoke(UiHandles.of(this), Composer.of(currentComposer), 0) }
            }
            item {
                Column {
                    LiveNowContent(
                        scope, container, StateHandle.of(account), navigator, width, StateHandle.of(streams),
                        StateHandle.of(error), StateHandle.of(feed), StateHandle.of(account),
                    ).invoke(UiHandles.of(this), Composer.of(currentComposer), 0)
                }
            }
        }
    }
}

// Blocking someone from a list (the clips feed) and reporting a clip: blockUser and reportClip are
// moved out of SuspendStateMachine.kt, their names pointed at the build's (the container for its
// config, UserProfile for its ChatUser, ClipItem for its Clip). banUser and reportContent, the live
// chat's ban and message report, are moved out of it too (LiveSession for its LiveStream, Inviter
// for its ChatUser, ShareItem for its ChatMessage).
internal suspend fun blockUser(
    config: AppContainer,
    user: UserProfile,
    onBlocked: (String) -> Unit,
    context: Context,
) {
    val userId = user.id
    runCatching { config.api.setBlocked(userId, true) }
        .onSuccess {
            // The caller learns about the block before the toast appears, so the blocked user's
            // content can be removed from view.
            onBlocked(userId)
            showToast(context, "Blocked ${formatUserHandle(user)}", false)
        }
        .onFailure { showErrorToast(context, it) }
}

internal suspend fun banUser(config: AppContainer, live: LiveSession, user: Inviter, context: Context) {
    // The last argument is passed as null, and success or failure is reported only as a toast.
    runCatching { banWord(config.api, live.id, user.id, null) }
        .onSuccess { showToast(context, "Banned ${formatUserHandle(user)}", false) }
        .onFailure { showErrorToast(context, it) }
}

internal suspend fun reportContent(config: AppContainer, message: ShareItem, reason: String, context: Context) {
    runCatching { config.api.submitReport("message", message.id, reason) }
        .onSuccess { showToast(context, "Thanks. We review reports within 24 hours.", false) }
        .onFailure { showErrorToast(context, it) }
}

internal suspend fun reportClip(config: AppContainer, clip: ClipItem, reason: String, onDone: (String) -> Unit) {
    runCatching { config.api.submitReport("clip", clip.id, reason) }
        .onSuccess { onDone("Thanks. EveryCord will review it.") }
        .onFailure { onDone(AppHelpers.userFacingErrorMessage(it)) }
}

// reportLive, a live session's report (LiveReportAction's block), is moved out of
// SuspendStateMachine.kt too (the container for its config, LiveSession for its LiveStream).
internal suspend fun reportLive(config: AppContainer, live: LiveSession, reason: String, message: MutableState<String?>) {
    runCatching { config.api.submitReport("live", live.id, reason) }
        .onSuccess { message.value = "Thanks. EveryCord will review it." }
        .onFailure { message.value = AppHelpers.userFacingErrorMessage(it) }
}

/** A user as the block's toast names them: "@" and the username. */
private fun formatUserHandle(user: UserProfile): String = "@" + user.username

/** A chat author as the ban's toast names them. */
private fun formatUserHandle(user: Inviter): String = "@" + user.username

private fun showToast(context: Context, text: String, longDuration: Boolean) = ChatNotices.showToast(context, text, longDuration)

private fun showErrorToast(context: Context, error: Throwable) = ChatNotices.showError(context, error)

/** The first commit's button label of this kind (ActionMenuLambda: 2 "Cancel", 3 "Following", 4 "Try again", 6 "Unblock", 14 "Save to gallery", 20 "Share") as a button's content. */
@Composable
fun RowScope.ActionMenuLabel(kind: Int) {
    ActionMenuLambda(kind.toByte()).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
}

/** The first commit's button label of this kind (MenuLabels: 7 "Sign out" in the danger colour, 1 "Share an invite link", 9 "New drop", 12 "Edit drop", 23 "Save copy", 24 "Apply") as a button's content. */
@Composable
fun RowScope.MenuLabel(kind: Int) {
    MenuLabels(kind.toByte()).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
}

/**
 * The Trending clips section's Try again (LiveFeatureContent kind 3, ClipAction): the feed's first
 * page of clips again; a success keeps the page and its clips and clears the message, a failure
 * shows it and keeps the clips as they were.
 */
internal suspend fun reloadTrendingClips(
    container: AppContainer,
    page: MutableState<Any?>,
    clips: MutableState<Any?>,
    error: MutableState<Any?>,
) {
    runCatching { container.api.getFeedClips(null, null, 0) }
        .onSuccess { loaded ->
            page.value = loaded
            clips.value = loaded.items
            error.value = null
        }
        .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
}
