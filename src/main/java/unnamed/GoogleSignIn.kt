package unnamed

import android.content.Context
import com.google.android.libraries.identity.googleid.GetGoogleIdOption

/**
 * Signing in with a Google account: the first commit's GoogleIdSignIn asks Credential Manager for
 * the ID token of an account that the user picks, and ApiClient.signInWithGoogle exchanges it for
 * a session. A failure throws its message for the sign-in screen; backing out of the picker
 * signs nobody in and shows nothing (null).
 */
object GoogleSignIn {
    /** The backend's OAuth client, which Google issues the ID token for. */
    const val SERVER_CLIENT_ID = "everycord-backend.apps.googleusercontent.com"

    suspend fun signIn(context: Context, api: ApiClient): AuthResponse? {
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(SERVER_CLIENT_ID)
            .setFilterByAuthorizedAccounts(false)
            .build()
        return when (val result = GoogleIdSignIn().signIn(context, option)) {
            is SignInSuccess -> api.signInWithGoogle(result.idToken)
            is SignInFailure -> throw ApiException("google_failed", result.message, 0, null)
            SignInCancelled -> null
            else -> throw ApiException("no_google_account", "No Google account on this phone. Sign in with email instead.", 0, null)
        }
    }
}
