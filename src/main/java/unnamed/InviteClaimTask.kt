@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Claiming a friend's invite code from the claim form (the task ClaimSubmitAction launches): kind 4
 * of the first commit's CoroutineAction.kt, moved out; the rest of that file stays out. The claim
 * (ClaimInviteTask, the claim request, with the platform) goes through; on success the pending
 * link code is dropped, a toast thanks the inviter and the form goes back; a refusal is kept as
 * the form's result (InviteError, which its dialog shows: the backend's known codes as fixed
 * texts, else its message) and the busy flag is reset either way. The copy's Navigator is the
 * form's navigator (ComposeModifier, the app's), mended in place.
 */
class InviteClaimTask private constructor(
    @JvmField
    val arg0: Any?,
    @JvmField
    val arg1: Any?,
    @JvmField
    val arg2: Any?,
    @JvmField
    val arg3: Any?,
    @JvmField
    val arg4: Any?,
    @JvmField
    val arg5: Any?,
    @JvmField
    val arg6: Any?,
    @JvmField
    val arg7: Any?
) : suspend (CoroutineScope) -> Any? {

    /** CoroutineAction's layout for kind 4: first (the code) to arg6, second (the source) to arg1, target to arg2, state to arg3, error to arg5, loading to arg7. */
    constructor(
        container: AppContainer,
        first: String,
        second: String,
        target: Any?,
        state: Any?,
        error: MutableState<*>,
        loading: MutableState<*>
    ) : this(container, second, target, state, null, error, first, loading)

    override suspend fun invoke(scope: CoroutineScope): Any? = run {
        val container = arg0 as AppContainer
        val code = arg6 as String
        val source = arg1 as String
        val outcome = runCatching {
            val api = container.api
            api.runRequest("platform", ClaimInviteTask(api, code, source, null))
        }
        val context = arg2 as Context
        val navigator = arg3 as ComposeModifier
        // The stored pending code is removed only on success, so it stays available after
        // a failed claim.
        outcome.onSuccess { claim ->
            context.getSharedPreferences("invites", Context.MODE_PRIVATE).edit()
                .remove("pendingCode").remove("pendingCodeAt").apply()
            val inviter = claim.inviter?.user
            Toast.makeText(
                context,
                if (inviter != null) "Thanks. ${inviter.displayName()} gets credit for inviting you."
                else "Thanks. The code is saved.",
                Toast.LENGTH_LONG
            ).show()
            navigator.goBack()
        }
        // Known server codes map to fixed messages; anything else uses the generic API
        // error text.
        outcome.onFailure { e ->
            val errorCode = (e as? ApiException)?.code
            (arg5 as MutableState<Any?>).value = when (errorCode) {
                "too_late" -> InviteError(
                    "Invite codes can be entered only in the first 7 days after you join.",
                    true
                )
                "unavailable" -> InviteError("Invites aren\u2019t available right now.", true)
                "invalid_code" -> InviteError(
                    "That invite code doesn\u2019t exist. Check it and try again.",
                    false
                )
                "already_claimed" -> InviteError("You already entered an invite code.", true)
                "own_code" -> InviteError(
                    "That\u2019s your own invite code. Share it with friends instead.",
                    false
                )
                else -> InviteError(ApiClient.errorMessage(e), false)
            }
        }
        (arg7 as MutableState<Any?>).value = false
        // The loading flag is reset after both branches, whatever the outcome.
        Unit
    }
}
