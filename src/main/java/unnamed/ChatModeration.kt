package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The live chat's moderation requests as the Java sheets start them (ModerationConfirmAction,
 * ModeratorToggleAction; DeleteMessageAction and ChatReportAction launch their own tasks): each
 * launched in the chat's scope, through the first commit's banUser and blockUser where it has them.
 */
object ChatModeration {
    /** Bans user from the session's chat (banUser: a toast either way). */
    @JvmStatic
    fun ban(scope: CoroutineScope, container: AppContainer, session: LiveSession, user: Inviter, context: Context): Job =
        scope.launch { banUser(container, session, user, context) }

    /** Blocks user (blockUser); onBlocked learns their id before the toast. */
    @JvmStatic
    fun block(scope: CoroutineScope, container: AppContainer, user: Inviter, onBlocked: Consumer2<Any?>, context: Context): Job =
        scope.launch { blockUser(container, UserProfile(user.id, user.username, user.displayName), { onBlocked.invoke(it) }, context) }

    /**
     * Makes user a moderator of the session's chat, or takes the role back; the host's list kept on
     * this device (PageCallback) follows. A failure shows as a toast.
     */
    @JvmStatic
    fun setModerator(scope: CoroutineScope, container: AppContainer, session: LiveSession, user: Inviter, moderator: Boolean, store: PageCallback, hostId: String, context: Context): Job =
        scope.launch {
            runCatching { container.api.setModerator(session.id, user.id, moderator) }
                .onSuccess { store.update(hostId, user, moderator) }
                .onFailure { ChatNotices.showError(context, it) }
        }
}
