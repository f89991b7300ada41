package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * The username check of the onboarding and profile forms, moved out of the first commit's
 * ProfileEditWorker: the status and message of the name typed, against the original name, the
 * format rules (UsernamePatterns) and /v1/usernames/check.
 */
object UsernameAvailability {
    suspend fun checkUsername(
        errorMessage: MutableState<String?>,
        username: MutableState<String>,
        originalUsername: MutableState<String>,
        status: MutableState<UsernameStatus>,
        client: AppContainer
    ) {
        errorMessage.value = null
        // Only the stored name is lowercased. An original of "Ann" counts as unchanged for input
        // "ann", but not for "Ann".
        val original = originalUsername.value.lowercase(Locale.ROOT)
        status.value = if (username.value == original) {
            UsernameStatus.UNCHANGED
        } else if (!UsernamePatterns.USERNAME_PATTERN.matches(username.value)) {
            UsernameStatus.INVALID
        } else {
            UsernameStatus.CHECKING
        }
        // Only a changed, well-formed name goes on to the network check.
        if (status.value != UsernameStatus.CHECKING) return
        // The delay is a cancellation point, so a check cancelled within 400 ms returns here
        // before any request is sent.
        delay(400)
        val result = runCatching {
            client.api.get(
                "/v1/usernames/check?username=" + ApiClient.encodePathSegment(username.value),
                UsernameCheck.serializer(),
                RequestPolicy.REQUIRED
            )
        }
        val check = result.getOrNull()
        if (check != null) {
            status.value = if (check.available) UsernameStatus.AVAILABLE else UsernameStatus.UNAVAILABLE
            if (!check.available) {
                // A null or unrecognised reason falls back to the format rules.
                errorMessage.value = when (check.reason) {
                    "reserved" -> "That username is reserved. Try another."
                    "taken" -> "@${username.value} is taken. Try another."
                    "inappropriate" -> "That username isn\u2019t allowed. Try another."
                    else -> "Use 3 to 20 lowercase letters, numbers, periods or underscores, starting with a letter or number."
                }
            }
        }
        // A failed request leaves errorMessage null and the status UNKNOWN.
        if (result.isFailure) {
            (result.exceptionOrNull() as? CancellationException)?.let { throw it }
            status.value = UsernameStatus.UNKNOWN
        }
    }
}
