package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// The moderators on "cohostManage/{id}" (GiveawayPanelLambda variant 2, on the Compose copy, so
// written here from its texts and calls): the host's moderators as this device keeps them
// (PageCallback, read once as the section is first shown), "No moderators yet" when there are
// none, each row with Remove (RemoveModeratorAction, CoroutineAction kind 6's work).

/** GiveawayPanelLambda variant 2: the moderators of the host's chat, each with Remove. */
@Composable
fun CohostModerators(session: LiveSession) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val roster = remember { PageCallback(context) }
    val hostId = session.host.id
    val moderators = remember(hostId) { mutableStateOf(roster.moderators(hostId)) }
    Text("Moderators", fontWeight = FontWeight.Medium)
    if (moderators.value.isEmpty()) Text("No moderators yet", color = LocalAppColors.current.textMuted)
    moderators.value.forEachIndexed { index, moderator ->
        // Dividers only between rows.
        if (index > 0) HorizontalDivider(Modifier.padding(vertical = 4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(moderator.displayName())
                Text(userHandle(moderator), color = LocalAppColors.current.textMuted)
            }
            TextButton({ scope.launch { removeModerator(container, session, moderator, roster, hostId, context, moderators) } }) {
                Text("Remove")
            }
        }
    }
}

/**
 * CoroutineAction kind 6 (RemoveModeratorAction's work, moved out): the chat's moderator removed,
 * then the kept list updated and shown again with a toast; a failure is a long toast.
 */
suspend fun removeModerator(container: AppContainer, session: LiveSession, user: Inviter, roster: PageCallback, key: String,
                            context: Context, moderators: MutableState<List<Inviter>>) {
    runCatching { container.api.setModerator(session.id, user.id, false) }
        .onSuccess {
            roster.update(key, user, false)
            moderators.value = roster.moderators(key)
            ChatNotices.showToast(context, userHandle(user) + " is no longer a moderator", false)
        }
        .onFailure { ChatNotices.showToast(context, AppHelpers.userFacingErrorMessage(it), true) }
}
