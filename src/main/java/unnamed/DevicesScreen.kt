package unnamed

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.DevicesOther
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material.icons.filled.TabletMac
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.ViewInAr
import androidx.compose.material.icons.filled.Watch
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

// The devices screen at "devices" (NavRouteContent kind 6; ComposableLambdaWrapper 7 restarts it
// as AppUiUtil.DevicesScreen): the account's signed-in devices, and signing one of the others out.
// DeviceRow, DevicesScreen, loadSessions, deviceName and platformDisplayName are moved out of
// FetchHelper.kt, signOutSession out of SuspendLambdaTask.kt and deleteSession out of
// AppHelpers2.kt; the pieces that they call and the first commit lacks are written below them.

/** Returns the display name for a platform string (e.g. "ios" → "iPhone"). */
fun platformDisplayName(platform: String?): String? = when (platform) {
    "ios" -> "iPhone"
    "ipados" -> "iPad"
    "visionos" -> "Apple Vision Pro"
    "android" -> "Android"
    "macos" -> "Mac"
    "tvos" -> "Apple TV"
    "watchos" -> "Apple Watch"
    "web" -> "Web browser"
    else -> null
}

@Composable
fun DeviceRow(session: DeviceSession, signingOut: Boolean, onSignOut: () -> Unit) {
    val name = deviceName(session)
    val platform = session.platform
    val current = session.current
    val platformName = platformDisplayName(platform)
    var detail: String = if (current) {
        "This device"
    } else {
        val lastUsed = runCatching { Instant.parse(session.lastUsed).toEpochMilli() }.getOrNull()
        if (lastUsed != null) {
            val now = System.currentTimeMillis()
            // Use within the last 2 minutes (120000 ms) shows as "Active now". Older times are
            // given relative to now, at one-minute resolution.
            if (now - lastUsed < 120000L) {
                "Active now"
            } else {
                "Last used " + DateUtils.getRelativeTimeSpanString(lastUsed, now, 60000L, 262144)
            }
        } else {
            "Last used date unknown"
        }
    }
    // The platform is added in front only when it differs from the shown name. For example,
    // platform "android" with the name "Living room" gives "Android · Last used …".
    if (platformName != null && platformName != name) {
        detail = "$platformName \u00b7 $detail"
    }
    val colors = ColorLocals.COLORS.current
    Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The current device with no platform gets the Android icon, because deviceName treats
        // it as this phone.
        val icon = if (current && platform == null) {
            Icons.Filled.Android
        } else {
            when (platform) {
                "ipados" -> Icons.Filled.TabletMac
                "android" -> Icons.Filled.Android
                "ios" -> Icons.Filled.PhoneIphone
                "web" -> Icons.Filled.Language
                "tvos" -> Icons.Filled.Tv
                "macos" -> Icons.Filled.Computer
                "watchos" -> Icons.Filled.Watch
                "visionos" -> Icons.Filled.ViewInAr
                else -> Icons.Filled.DevicesOther
            }
        }
        // Only a non-current device with no platform is shown muted.
        val tint = if (platform == null && !current) colors.tertiaryText else colors.accent
        TintedIcon(icon, Color(tint.toULong()), 32.0f)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(name, fontWeight = FontWeight.Medium)
            val detailColor = if (current) colors.accent else colors.secondaryText
            Text(detail, color = Color(detailColor.toULong()), style = TypographyLocals.typography.current.caption)
        }
        // The current device gets no trailing control. Other devices show either a spinner
        // while signing out or a sign-out button.
        if (current) {
            // The current device cannot be signed out from here.
        } else if (signingOut) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            TextButton(onClick = onSignOut, content = DeviceContent.signOutLabel)
        }
    }
}

@Composable
fun DevicesScreen(navigator: ComposeModifier) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val user = container.session.currentUser.collectAsState()
    val sessions = remember { mutableStateOf<List<DeviceSession>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val refreshing = remember { mutableStateOf(false) }
    val signingOut = remember { mutableStateOf<Set<String>>(emptySet()) }
    val pendingSignOut = remember { mutableStateOf<DeviceSession?>(null) }
    LaunchedEffect(Unit) { loadSessions(container, sessions, error) }
    // This runs again on every change of the signed-in user.
    LaunchedEffect(user.value) { leaveWhenSignedOut(navigator, user) }
    Column(Modifier.fillMaxSize().background(Color(ColorLocals.COLORS.current.background.toULong()), RectangleShape)) {
        TopBar("Your devices", onBack = { navigator.popBackStack() })
        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = { refreshSessions(scope, refreshing, container, sessions, error) },
            modifier = Modifier.fillMaxSize()
        ) {
            DevicesContent(scope, container, sessions, error, signingOut, pendingSignOut)
        }
    }
    // The dialog is composed outside the Column so it is not constrained by the screen layout.
    val pending = pendingSignOut.value
    if (pending != null) {
        val name = deviceName(pending)
        ConfirmDialog(
            "Sign out $name?",
            "It will need to sign in again to use StreamHub.",
            "Sign out",
            onDismiss = { pendingSignOut.value = null },
            onConfirm = { signOutDevice(pending, scope, pendingSignOut, signingOut, container, context, name, sessions) }
        )
    }
}

suspend fun loadSessions(
    container: AppContainer,
    sessions: MutableState<List<DeviceSession>?>,
    error: MutableState<String?>
) {
    runCatching {
        container.api.get("/v1/me/sessions", ListSerializer(DeviceSession.serializer()), RequestPolicy.REQUIRED)
    }.onSuccess { list ->
        // The served compareBy (the copy's SelectorComparator): this device first, the others in
        // the backend's order.
        sessions.value = list.sortedWith(compareBy { !it.current })
        // A successful load clears any earlier error.
        error.value = null
    }.onFailure {
        // On failure, the previous list stays shown and only the error text changes.
        error.value = AppHelpers.userFacingErrorMessage(it)
    }
}

fun deviceName(session: DeviceSession): String {
    val current = session.current
    val name = session.name
    val platform = session.platform
    // Only the current device with an unknown platform and a blank name falls back to
    // Build.MODEL. If that is also blank, "This phone" is used.
    if (current && platformDisplayName(platform) == null && name.isBlank()) {
        val model = Build.MODEL
        return if (model.isBlank()) "This phone" else model
    }
    // A name made only of whitespace counts as missing. Then the platform name is used, or
    // "Unknown device" when the platform is unknown.
    val trimmed = name.trim().ifBlank { null }
    if (trimmed == null) {
        return platformDisplayName(platform) ?: "Unknown device"
    }
    return trimmed
}

// Signs out a session; a 404 means it is already gone and is dropped from the list as well.
private suspend fun signOutSession(
    container: AppContainer,
    session: DeviceSession,
    title: String,
    context: Context,
    sessions: MutableState<List<DeviceSession>?>,
    signingOut: MutableState<Set<String>>,
) {
    val sessionId: String = session.id
    runCatching { deleteSession(container.api, sessionId) }
        .onSuccess {
            // A null list stays null, since there is nothing loaded to filter.
            sessions.value = sessions.value?.filter { item -> item.id != sessionId }
            Toast.makeText(context, "Signed out $title", Toast.LENGTH_SHORT).show()
        }.onFailure { throwable ->
            if (throwable is ApiException && throwable.statusCode == 404) {
                // A 404 is treated as success but shows no toast.
                sessions.value = sessions.value?.filter { item -> item.id != sessionId }
            } else {
                Toast.makeText(context, AppHelpers.userFacingErrorMessage(throwable), Toast.LENGTH_LONG).show()
            }
        }
    // Runs after either outcome, so the session never stays marked as signing out.
    signingOut.value = signingOut.value - sessionId
}

suspend fun deleteSession(client: ApiClient, sessionId: String) {
    val path = "/v1/me/sessions/" + ApiClient.encodePathSegment(sessionId)
    client.request("DELETE", path, null, RequestPolicy.REQUIRED)
}

/** The list under the top bar: the last load's error, a spinner until the first load, the devices. */
@Composable
private fun DevicesContent(
    scope: CoroutineScope,
    container: AppContainer,
    sessions: MutableState<List<DeviceSession>?>,
    error: MutableState<String?>,
    signingOut: MutableState<Set<String>>,
    pendingSignOut: MutableState<DeviceSession?>,
) {
    val list = sessions.value
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        val message = error.value
        if (message != null) {
            item {
                Text(message, color = Color(ColorLocals.COLORS.current.record.toULong()))
                // With nothing loaded yet, the failed load can be tried again.
                if (list == null) {
                    TextButton({ scope.launch { loadSessions(container, sessions, error) } }) { ActionMenuLabel(4) }
                }
            }
        } else if (list == null) {
            item { CircularProgressIndicator(Modifier.padding(16.dp)) }
        }
        items(list.orEmpty(), key = { it.id }) { session ->
            DeviceRow(session, session.id in signingOut.value) { pendingSignOut.value = session }
        }
    }
}

/** Goes back once the account is signed out (here or elsewhere), as the devices are its own. */
private fun leaveWhenSignedOut(navigator: ComposeModifier, user: State<InviteInfo?>) {
    if (user.value == null) navigator.goBack()
}

/** Pull to refresh: loads the devices again, showing the indicator while it runs. */
private fun refreshSessions(
    scope: CoroutineScope,
    refreshing: MutableState<Boolean>,
    container: AppContainer,
    sessions: MutableState<List<DeviceSession>?>,
    error: MutableState<String?>,
) {
    refreshing.value = true
    scope.launch {
        loadSessions(container, sessions, error)
        refreshing.value = false
    }
}

/** The dialog's confirmation: closes it, marks the device as signing out and signs it out. */
private fun signOutDevice(
    session: DeviceSession,
    scope: CoroutineScope,
    pendingSignOut: MutableState<DeviceSession?>,
    signingOut: MutableState<Set<String>>,
    container: AppContainer,
    context: Context,
    title: String,
    sessions: MutableState<List<DeviceSession>?>,
) {
    pendingSignOut.value = null
    signingOut.value = signingOut.value + session.id
    scope.launch { signOutSession(container, session, title, context, sessions, signingOut) }
}

/** A screen's top bar: the back button, the title and, at its end, the screen's own actions. */
@Composable
fun TopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) =
    TopBar({ Text(title) }, onBack, actions)

/** TopBar with a title that a first-commit piece draws, in the title's style. */
@Composable
fun TopBar(title: @Composable () -> Unit, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        ProvideTextStyle(TypographyLocals.typography.current.title, title)
        Spacer(Modifier.weight(1f))
        actions()
    }
}

/** A question with its confirming action and Cancel; each button calls its own handler only. */
@Composable
fun ConfirmDialog(title: String, text: String, confirmLabel: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(confirmLabel) } },
        dismissButton = { TextButton(onDismiss) { ActionMenuLabel(2) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}

/** An icon of size (in dp) in one colour; it only decorates, so it has no description. */
@Composable
fun TintedIcon(icon: ImageVector, tint: Color, size: Float) {
    Icon(icon, null, Modifier.size(size.dp), tint)
}
