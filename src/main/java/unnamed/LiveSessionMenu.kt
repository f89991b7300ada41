package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch

// The live session's menu on "live/{id}" (the "More" button of the live screen's top bar): the
// first commit's DebugSettingsContent gives its items, their conditions and actions (with
// DialogTextContent's labels, kinds 21 to 27): Boost for the host of a live session while the
// config's "boosts" feature is on (SessionAction kind 0), "Why am I seeing this?" for a session
// with a provider in Registry, Share live link (ReportAction kind 0, when the session has a share
// URL), the Spark animations switch (EmailAction kind 5 with AnimationHandler, off while the system
// removes animations), "Chat settings" for the chat's moderators (the chat's own settings), View
// profile (SessionAction kind 1), Make a Quick clip for an ended session with its past stream
// (SessionAction kind 2), and for a signed-in viewer who is not the host, Report stream and Block
// @host (ResetAction's label), each through a StateAction that closes the menu and opens its
// dialog. Copy link is JoinFormLambda kind 1's (its label and DispatchTask kind 12, moved out as
// CopyLinkAction; the rest of that menu repeats these items); the report's reason runs PriceAction
// kind 9, moved out as LiveReportAction (its block is reportLive); the block dialog is written
// (ProfileScreen's block).
// For the host it adds Co-hosts (RoutePathProvider kind 0), which opens "cohostManage/{id}".

/** The session's link: its share URL, else one built from its id (TaskDispatcher kind 2). */
fun liveShareLink(session: LiveSession): String = session.shareUrl ?: ("https://app.example/live/" + session.id)

/**
 * The "More" button and the live session's menu, with the dialogs it opens; chatSettings opens the
 * chat's settings (LiveChatSection).
 */
@Composable
fun LiveSessionMenu(navigator: ComposeModifier, session: LiveSession, chatSettings: MutableState<Boolean>) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val config = container.appConfig.collectAsState().value
    val expanded = remember { mutableStateOf(false) }
    // "Why am I seeing this?" shows only for a session that Registry has a provider of.
    val explaining = remember { mutableStateOf(false) }
    val reporting = remember { mutableStateOf(false) }
    val blocking = remember { mutableStateOf(false) }
    val userId = container.api.currentUserId()
    val account = remember(userId) { mutableStateOf(userId?.let { SignInState(it) }) }
    val link = liveShareLink(session)
    // What the menu's actions say ("Link copied", the report's thanks), shown as a toast.
    val notice = remember { mutableStateOf<String?>(null) }
    notice.value?.let { message ->
        LaunchedEffect(message) {
            ChatNotices.showToast(context, message, false)
            notice.value = null
        }
    }

    IconButton({ expanded.value = true }) { DialogText(20) }
    DropdownMenu(expanded.value, { expanded.value = false }) {
        DebugSettingsContent(
            config.isFeatureEnabled("boosts"), session, false, navigator, session.sparksEnabled, context,
            StateHandle.of(DisplayPreferences.motionSetting(context)), StateHandle.of(account), StateHandle.of(expanded),
            StateHandle.of(explaining), StateHandle.of(chatSettings), StateHandle.of(reporting), StateHandle.of(blocking),
        ).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
        // JoinFormLambda kind 1's Copy link: its label, and CopyLinkAction (DispatchTask kind 12),
        // which closes the menu, copies the link, records the share and says "Link copied".
        DropdownMenuItem({ MenuLabels.CONTAINER_ITEM.invoke(Composer.of(currentComposer), 0) }, {
            CopyLinkAction(context, link, container, session, StateHandle.of(expanded), StateHandle.of(notice)).run()
        })
        // The host's co-hosts, while co-hosting is on: RoutePathProvider kind 0 opens
        // "cohostManage/{id}"; its label is ActionDispatcher kind 18 (a row's content).
        if (session.myRole == "host" && config.cohosting) {
            MenuItem({
                Row { ActionDispatcher(18).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0) }
            }, expanded, RoutePathProvider(navigator, session.id, 0))
        }
    }
    if (reporting.value) {
        // The reason goes to the first commit's LiveReportAction (PriceAction kind 9).
        ReportDialog("stream", { reporting.value = false }) { reason ->
            LiveReportAction(scope, StateHandle.of(reporting), container, session, StateHandle.of(notice)).invoke(reason)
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

/** One item of the menu: the menu closes, then the item's action runs (the first commit's LiveMenuItemAction). */
@Composable
private fun MenuItem(label: @Composable () -> Unit, expanded: MutableState<Boolean>, action: Thunk) =
    DropdownMenuItem(label, LiveMenuItemAction(action, StateHandle.of(expanded))::invoke)

/**
 * The first commit's DialogTextContent of the given kind: a label, or the "More" icon (20). The
 * video editor shows its title (3) and its saved copy's message (8, 9) with it.
 */
@Composable
fun DialogText(kind: Byte) {
    DialogTextContent(kind).invoke(Composer.of(currentComposer), 0)
}
