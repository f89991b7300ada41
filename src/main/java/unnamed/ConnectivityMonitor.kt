package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The signed-in session that [ApiClient] sends with: the tokens, the account and the logouts that
 * still wait for the server, all kept in [prefs].
 */
class ConnectivityMonitor(val prefs: SecureStore) {
    var signInListener = SignInListener {}

    private val user = MutableStateFlow(
        prefs.getString("user")?.let { Json.decodeFromString(InviteInfo.serializer(), it) },
    )

    /** The signed-in account, null while signed out; screens collect it. */
    @JvmField
    val currentUser: StateFlow<InviteInfo?> = user.asStateFlow()

    private val signIn = MutableStateFlow(user.value?.let { SignInState(it.accountId, it.displayName) })

    /**
     * The signed-in account as the chat reads it (ChatAndMessagingUtils' settings and moderation
     * sheets: its id), null while signed out.
     */
    @JvmField
    val account: StateFlow<SignInState?> = signIn.asStateFlow()

    /** The signed-in account for the Java callers that read it through its getter. */
    fun getCurrentUser(): StateFlow<InviteInfo?> = currentUser

    /** The session itself, under the name UserStreamsLoader reads its current user through. */
    val state: ConnectivityMonitor
        get() = this

    val accessToken: String?
        get() = prefs.getString("accessToken")

    fun currentRefreshToken(): String? = prefs.getString("refreshToken")

    /**
     * True while an access token is stored and its lifetime has not run out.
     */
    fun hasValidAccessToken(): Boolean {
        val expiresAt = prefs.getString("accessTokenExpiresAt")?.toLongOrNull() ?: return false
        return accessToken != null && System.currentTimeMillis() < expiresAt
    }

    /**
     * A session is active from sign-in until it is cleared.
     */
    fun isActive(): Boolean = currentRefreshToken() != null

    /** isActive under the name SparksPurchaseManager calls: a purchase is credited only while an account is signed in. */
    fun hasNetwork(): Boolean = isActive()

    fun saveSession(session: AuthResponse) {
        prefs.putString("accessToken", session.accessToken)
        prefs.putString("refreshToken", session.refreshToken)
        prefs.putString("accessTokenExpiresAt", (System.currentTimeMillis() + session.expiresIn * 1000).toString())
        saveUser(session.user)
    }

    fun saveUser(user: InviteInfo) {
        prefs.putString("user", Json.encodeToString(InviteInfo.serializer(), user))
        this.user.value = user
        signIn.value = SignInState(user.accountId, user.displayName)
    }

    /**
     * Signs out on this device. Logouts that wait for the server stay queued.
     */
    fun clear() {
        for (key in listOf("accessToken", "refreshToken", "accessTokenExpiresAt", "user")) {
            prefs.putString(key, null)
        }
        user.value = null
        signIn.value = null
    }

    fun pendingLogouts(): List<JsonObject> =
        prefs.getString("pendingLogouts")?.let { Json.decodeFromString(PENDING_LOGOUTS_SERIALIZER, it) } ?: emptyList()

    companion object {
        val PENDING_LOGOUTS_SERIALIZER = ListSerializer(JsonObject.serializer())
    }
}
