package unnamed

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Signing in with a Google account: Credential Manager hands over the ID token of an account that
 * the user picks, and ApiClient.signInWithGoogle exchanges it for a session. Without an account,
 * or without Google's credential service, it fails with a message the sign-in screen shows.
 */
object GoogleSignIn {
    /** The backend's OAuth client, which Google issues the ID token for. */
    const val SERVER_CLIENT_ID = "everycord-backend.apps.googleusercontent.com"

    suspend fun signIn(context: Context, api: ApiClient): AuthResponse {
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(SERVER_CLIENT_ID)
            .setFilterByAuthorizedAccounts(false)
            .build()
        val result = try {
            CredentialManager.create(context).getCredential(context, GetCredentialRequest(listOf(option)))
        } catch (e: NoCredentialException) {
            throw ApiException("no_google_account", "No Google account on this phone. Sign in with email instead.", 0, null)
        } catch (e: GetCredentialException) {
            throw ApiException("google_unavailable", "Google sign-in isn't available on this phone. Sign in with email instead.", 0, null)
        }
        return api.signInWithGoogle(GoogleIdTokenCredential.createFrom(result.credential.data).idToken)
    }
}
