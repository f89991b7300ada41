package unnamed

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the coroutine that waits for a credential (GoogleIdSignIn passes kind 12): with the
 * provider's response, or by throwing its error.
 */
class ContinuationCallback(
    private val continuation: CancellableContinuation<Any?>,
    @JvmField val kind: Byte
) : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    override fun onResult(result: GetCredentialResponse) {
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onError(e: GetCredentialException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}
