package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch

// The live session's menu on "live/{id}" (the "More" button of the live screen's top bar). The
// first commit's menu is JoinFormLambda kind 1 and DebugSettingsContent, Java UI on the Compose
// copy that stays out; their items, conditions and actions are written here on the served Compose,
// with DialogTextContent's "More" icon and labels (kinds 20, 21, 23 and 25 to 27) and
// LabelledActionContent's "Copy link":
// Boost for the host of a live session (HostMenuAction, SessionAction kind 0), Share live link
// (ContextMenuAction, TaskDispatcher kind 2, ReportAction kind 0), Copy link (DispatchTask kind
// 12), the Spark animations switch (EmailAction kind 5 with AnimationHandler, off while the system
// removes animations), View profile (SessionAction kind 1), Make a Quick clip for an ended session
// with its past stream (SessionAction kind 2), and for a signed-in viewer who is not the host,
// Report stream (SuspendStateMachine's reportLive) and Block @host.

/** The session's link: its share URL, else one built from its id (TaskDispatcher kind 2). */
fun liveShareLink(session: LiveSession): String = session.shareUrl ?: ("https://app.example/live/" + session.id)

/** The "More" button and the live session's menu, with the report and block dialogs it opens. */
@Composable
fun LiveSessionMenu(navigator: ComposeModifier, session: LiveSession) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val config = container.appConfig.collectAsState().value
    val expanded = remember { mutableStateOf(false) }
    val reporting = remember { mutableStateOf(false) }
    val blocking = remember { mutableStateOf(false) }
    val userId = container.api.currentUserId()
    val isHost = userId != null && userId == session.host.id
    val link = liveShareLink(session)

    IconButton({ expanded.value = true }) { DialogText(20) }
    DropdownMenu(expanded.value, { expanded.value = false }) {
        if (isHost && session.isLive() && config.isFeatureEnabled("boosts")) {
            MenuItem({ DialogText(21) }, expanded) { ComposeModifier.navigateTo(navigator, "boost/stream/" + session.id) }
        }
        MenuItem({ DialogText(23) }, expanded) { shareLiveLink(context, link) }
        MenuItem({ Text("Copy link") }, expanded) { copyLiveLink(context, link) }
        if (session.sparksEnabled) SparkAnimationsItem(context)
        MenuItem({ DialogText(25) }, expanded) { NavigationHelper.navigateToPath("user/", session.host.id, navigator) }
        if (session.pastStream != null && !session.isLive() && userId != null) {
            MenuItem({ DialogText(26) }, expanded) { ComposeModifier.navigateTo(navigator, "quickClip/" + session.id) }
        }
        if (userId != null && !isHost) {
            MenuItem({ DialogText(27) }, expanded) { reporting.value = true }
            MenuItem({ Text("Block @" + session.host.username) }, expanded) { blocking.value = true }
        }
    }
    if (reporting.value) {
        ReportDialog("stream", { reporting.value = false }) { reason ->
            reporting.value = false
            scope.launch {
                runCatching { container.api.submitReport("live", session.id, reason) }
                    .onSuccess { ChatNotices.showToast(context, "Thanks. We review reports within 24 hours.", false) }
                    .onFailure { ChatNotices.showError(context, it) }
            }
        }
    }
    if (blocking.value) {
        ConfirmDialog(
            "Block @" + session.host.username + "?",
            "Neither of you will see the other's profile, clips, comments, chat or streams, and any follow between you is removed.",
            "Block",
            onDismiss = { blocking.value = false },
        ) {
            blocking.value = false
            scope.launch {
                // Blocking the host leaves their stream.
                runCatching { container.api.setBlocked(session.host.id, true) }
                    .onSuccess {
                        ChatNotices.showToast(context, "Blocked @" + session.host.username, false)
                        navigator.popBackStack()
                    }
                    .onFailure { ChatNotices.showError(context, it) }
            }
        }
    }
}

/** One item of the menu: the menu closes, then the item's action runs. */
@Composable
private fun MenuItem(label: @Composable () -> Unit, expanded: MutableState<Boolean>, action: () -> Unit) =
    DropdownMenuItem(label, { expanded.value = false; action() })

/**
 * The first commit's DialogTextContent of the given kind: a label, or the "More" icon (20). The
 * video editor shows its title (3) and its saved copy's message (8, 9) with it.
 */
@Composable
fun DialogText(kind: Byte) {
    DialogTextContent(kind).invoke(Composer.of(currentComposer), 0)
}

/** The system's share sheet with the session's link (TaskDispatcher kind 2's "Share link"). */
private fun shareLiveLink(context: Context, link: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    context.startActivity(Intent.createChooser(send, "Share link"))
}

/** DispatchTask kind 12: the link on the clipboard, then "Link copied". */
private fun copyLiveLink(context: Context, link: String) {
    context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("Live stream", link))
    ChatNotices.showToast(context, "Link copied", false)
}

/**
 * The Spark animations switch (DebugSettingsContent's animations item): it turns the "display"
 * prefs' sparkAnimations, which the chat's spark effects read (DisplayPreferences.motionSetting),
 * and can't be changed while the system removes animations.
 */
@Composable
private fun SparkAnimationsItem(context: Context) {
    @Suppress("UNCHECKED_CAST") // motionSetting's state is the one mutableStateOf it keeps.
    val motion = DisplayPreferences.motionSetting(context) as MutableState<Boolean>
    val reduced = DisplayPreferences.isMotionReduced(context)
    val toggle = {
        motion.value = !motion.value
        context.getSharedPreferences("display", Context.MODE_PRIVATE).edit().putBoolean("sparkAnimations", motion.value).apply()
    }
    DropdownMenuItem(
        { Text("Spark animations") },
        toggle,
        trailingIcon = { Switch(motion.value && !reduced, { toggle() }, enabled = !reduced) },
        enabled = !reduced,
    )
}
