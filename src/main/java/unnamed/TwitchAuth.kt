package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.UUID

/**
 * The Twitch sign-in: its store (the state that a sign-in started with, the token that its
 * callback brought, DeepLinkHandler, and the channel it signed in), the signed-in channel
 * (sessionState, which FetchStreamKeyContinuation and FlowContinuation2 read) and the client of
 * the Twitch calls. The app graph sets the store. Twitch's hosts are id.twitch.tv and
 * api.twitch.tv; the system properties everycord.twitchIdUrl and everycord.twitchApiUrl point
 * them elsewhere (stubs/twitch.py).
 */
object TwitchAuth {
    lateinit var store: SecureStore

    /** The destinations' store, where the channel's stream key is kept as the Twitch destination (TwitchKeyTask). */
    lateinit var keys: StreamKeyStore

    /** The signed-in channel, or null while signed out. */
    @JvmField
    val sessionState = MutableStateFlow<TwitchSession?>(null)

    @JvmField
    val httpClient = OkHttpClient()

    @JvmStatic
    val apiUrl: String get() = System.getProperty("everycord.twitchApiUrl") ?: "https://api.twitch.tv"

    private val idUrl: String get() = System.getProperty("everycord.twitchIdUrl") ?: "https://id.twitch.tv"

    /** The channel that the store keeps, once the graph has set the store. */
    fun restoreSession() {
        val id = store.getString("user_id")
        val name = store.getString("user_name")
        sessionState.value = if (id != null && name != null) TwitchSession(id, name) else null
    }

    /**
     * "Sign in with Twitch": Twitch's authorize page in the browser, for a token that may read the
     * stream key, sent back to everycord://oauth/twitch with a state kept here.
     */
    fun signInIntent(): Intent {
        val state = UUID.randomUUID().toString()
        store.putString("state", state)
        val url = Uri.parse("$idUrl/oauth2/authorize").buildUpon()
            .appendQueryParameter("client_id", "YOUR_TWITCH_CLIENT_ID")
            .appendQueryParameter("redirect_uri", "everycord://oauth/twitch")
            .appendQueryParameter("response_type", "token")
            .appendQueryParameter("scope", "channel:read:stream_key")
            .appendQueryParameter("state", state)
            .build()
        return Intent(Intent.ACTION_VIEW, url)
    }

    /** Keeps the channel of a callback's token (helix users); false when Twitch did not give it. */
    fun signIn(token: String): Boolean {
        val request = Request.Builder().url("$apiUrl/helix/users")
            .header("Authorization", "Bearer $token")
            .header("Client-Id", "YOUR_TWITCH_CLIENT_ID")
            .build()
        val user = runCatching {
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return false
                Json.parseToJsonElement(response.body!!.string()).jsonObject["data"]!!.jsonArray[0].jsonObject
            }
        }.getOrNull() ?: return false
        val session = TwitchSession(user["id"]!!.jsonPrimitive.content, user["display_name"]!!.jsonPrimitive.content)
        store.putString("user_id", session.broadcasterId)
        store.putString("user_name", session.userName)
        sessionState.value = session
        return true
    }

    /** "Sign out of Twitch": forgets the token and the channel. */
    fun signOut() {
        (store.target as SharedPreferences).edit().clear().apply()
        sessionState.value = null
    }
}
