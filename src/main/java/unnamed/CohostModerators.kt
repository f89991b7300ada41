package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight

// The moderators on "cohostManage/{id}": the first commit's list (GiveawayPanelLambda variant 2,
// moved out as CohostModeratorList) over the host's moderators as this device keeps them
// (PageCallback, read once as the section is first shown); each row's Remove is
// RemoveModeratorAction, which runs removeModerator below; a row's tap opens the person's profile.

/** The moderators of the host's chat, each with Remove (CohostModeratorList). */
@Composable
fun CohostModerators(navigator: ComposeModifier, session: LiveSession) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val roster = remember { PageCallback(context) }
    val hostId = session.host.id
    val moderators = remember(hostId) { mutableStateOf(roster.moderators(hostId)) }
    val onManage = remember { object : Thunk { override fun invoke(): Any = Unit } }
    Text("Moderators", fontWeight = FontWeight.Medium)
    Column {
        CohostModeratorList(StateHandle.of(moderators), navigator, onManage, scope, container, session, roster, hostId, context)
            .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
    }
}

/**
 * CoroutineAction kind 6 (RemoveModeratorAction's work, moved out): the chat's moderator removed,
 * then the kept list updated and shown again with a toast; a failure is a long toast.
 */
suspend fun removeModerator(container: AppContainer, session: LiveSession, user: Inviter, roster: PageCallback, key: String,
                            context: Context, moderators: MutableValue<List<Inviter>>) {
    runCatching { container.api.setModerator(session.id, user.id, false) }
        .onSuccess {
            roster.update(key, user, false)
            moderators.value = roster.moderators(key)
            ChatNotices.showToast(context, userHandle(user) + " is no longer a moderator", false)
        }
        .onFailure { ChatNotices.showToast(context, AppHelpers.userFacingErrorMessage(it), true) }
}
