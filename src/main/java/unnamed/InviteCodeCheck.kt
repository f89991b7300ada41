package unnamed

import kotlinx.serialization.Serializable
import kotlin.coroutines.cancellation.CancellationException

// Checking a typed invite code before it is claimed: checkInviteCode is moved out of ApiRequest.kt;
// CodeCheckResult (what the claim form checks a code into) and InviteCodeResponse are written from it.

/** What the check says of one code: the line to show under the field, and whether it may be claimed. */
class CodeCheckResult(@JvmField val code: String, @JvmField val message: String?, @JvmField val valid: Boolean)

/** The backend's answer at /v1/invites/codes/{code}: whose code it is, and whether it is the asker's own. */
@Serializable
class InviteCodeResponse(val inviter: Inviter? = null, val isOwnCode: Boolean = false)

suspend fun checkInviteCode(
    session: AppContainer,
    code: String?,
    onChanged: (CodeCheckResult?) -> Unit,
) {
    // A null code sends no request and never calls onChanged, so the previous state stays.
    if (code == null) {
        return
    }

    val result = runCatching {
        // The code is path-encoded so characters like a slash cannot change the route.
        session.api.get(
            "/v1/invites/codes/${ApiClient.encodePathSegment(code)}",
            InviteCodeResponse.serializer(),
            RequestPolicy.OPTIONAL,
        )
    }
    result
        .onSuccess { response ->
            val user = response.inviter
            onChanged(
                when {
                    // The own-code check comes first, so your own code is rejected even when an
                    // inviter is returned.
                    response.isOwnCode ->
                        CodeCheckResult(code, "That’s your own invite code.", false)
                    // A missing inviter is reported as a nonexistent code.
                    user == null ->
                        CodeCheckResult(
                            code,
                            "That invite code doesn’t exist. Check it and try again.",
                            false,
                        )
                    else -> {
                        val name = user.displayName()
                        // Only this branch marks the code valid.
                        CodeCheckResult(code, "Invited by $name (@${user.username})", true)
                    }
                },
            )
        }
        .onFailure { error ->
            if (error is CancellationException) throw error
            onChanged(CodeCheckResult(code, AppHelpers.userFacingErrorMessage(error), false))
        }
}
