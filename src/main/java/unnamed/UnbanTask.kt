package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Lifting a viewer's ban from a live session's chat (the chat settings sheet's "Unban"): kind 6 of
 * the first commit's BackgroundAction.kt, moved out; the rest of that file stays out. On success
 * the viewer leaves the sheet's list of bans and "Unbanned @name" is shown; a failure's message
 * shows as a long toast. The copy's ChatRoom is the live session (LiveSession), its UserProfile
 * the banned viewer (Inviter) and its AppServices the container.
 */
@Suppress("UNCHECKED_CAST")
class UnbanTask private constructor(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (CoroutineScope) -> Any? {

    /** kind is the merged file's (always 6 here). */
    constructor(app: AppContainer, second: LiveSession, third: Inviter, fourth: Context, first: MutableState<*>, kind: Byte) :
        this(app, first, second, third, fourth)

    override suspend fun invoke(scope: CoroutineScope): Any? = liftBan()

    private suspend fun liftBan(): Any? {
        val context = fourth as Context
        val user = third as Inviter
        val app = owner as AppContainer
        val room = second as LiveSession
        val result = runCatching { app.api.unbanUser(room.id, user.id) }
        val bansState = first as MutableState<List<BanEntry>?>
        result.onSuccess {
            // A list that was never loaded stays null rather than becoming empty.
            bansState.value = bansState.value?.filter { it.user.id != user.id }
            val username = user.username
            showMessage(context, "Unbanned " + if (username.isBlank()) "this account" else "@$username", false)
        }
        result.onFailure {
            if (it is CancellationException) throw it
            showMessage(context, errorMessage(it), true)
        }
        return Unit
    }
}
