package unnamed

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import java.util.ArrayList
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException

/**
 * Signing in with a Google account through Credential Manager, moved out of SparkOverlay.kt
 * unchanged: asks the best credential provider for the option's credential and answers
 * SignInSuccess with the Google ID token, SignInFailure with a message, SignInCancelled when the
 * user backs out or SignInUnavailable when the phone has no account. GoogleSignIn runs it.
 */
class GoogleIdSignIn {

    suspend fun signIn(context: Context, option: SignInOption): Any {
        if ("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com".isBlank()) {
            return SignInUnavailable
        }
        // The catches go from narrow to broad. Moving the Exception catch first would turn
        // cancellation and no-account cases into generic failures.
        try {
            val options = ArrayList<SignInOption>()
            options.add(option)
            val request = CredentialQuery(options.toList())
            // Suspends until the callback fires. Cancelling the coroutine cancels signal through
            // SignalCanceller, so the backend can stop its request.
            val response = suspendCancellableCoroutine<Any?> { continuation ->
                val signal = CancellationSignal()
                continuation.invokeOnCancellation(SignalCanceller(signal, 1.toByte()))
                val callback = ContinuationCallback(continuation, 12.toByte())
                val executor = InlineExecutor(0.toByte())
                val backend = BackendLocator.find(BackendLocator(context), request)
                // With no backend found, the error goes through the same callback, so the
                // suspended call always resumes.
                if (backend == null) {
                    callback.onError(
                        CredentialFailure(
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                            2.toByte()
                        )
                    )
                } else {
                    backend.onGetCredential(context, request, signal, executor, callback)
                }
            }
            val credential = (response as CredentialResult).credential
            // Only a typed credential of the Google ID token type yields a token. Any other
            // credential becomes a failure with a retry message.
            if (credential is TypedCredential &&
                (credential.type as String) == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                return SignInSuccess(IdTokenData.fromBundle(credential.data as Bundle).idToken)
            }
            return SignInFailure("Google didn't return an account. Try again.")
        } catch (e: SignInCancelledException) {
            return SignInCancelled
        } catch (e: NoAccountException) {
            return SignInUnavailable
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A null exception message falls back to a fixed retry text.
            return SignInFailure(e.message ?: "Google sign-in didn't work. Try again.")
        }
    }
}
