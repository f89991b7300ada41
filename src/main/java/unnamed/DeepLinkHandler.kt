/*
 * Handles each incoming URI, either finishing a Twitch sign-in callback or turning the link into a
 * stored invite or an in-app navigation. As a FlowCollector, emit passes each collected URI to
 * handleDeepLink. A Twitch callback writes its outcome to loginState and then navigates to twitch.
 * Other links go through LinkParser, which is given the host of the configured base URL.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DeepLinkHandler(
    private val authState: MutableState<LinkResult?>,
    private val bus: ComposeModifier,
    private val config: AppContainer,
    private val context: Context,
    private val loginState: MutableState<String?>,
    private val inviteCounter: InviteCounter
) : FlowCollector<Uri> {

    suspend fun handleDeepLink(intent: Uri): Any? {
        // Clears any earlier result before this link is examined.
        authState.value = null

        val isTwitchOAuth = intent.scheme == "everycord" &&
            intent.host == "oauth" &&
            ListUtils.lastOrNull(intent.pathSegments) == "twitch"
        if (isTwitchOAuth) {
            // The callback parameters come in the fragment, or in the query when there is no fragment
            val twitchCallback = (intent.fragment ?: intent.query ?: "")
                .split("&")
                .mapNotNull { part ->
                    val separator = part.indexOf('=')
                    // Parts with no '=' or an empty name are dropped. For example,
                    // "access_token=abc&state=x&flag" yields access_token→abc and state→x. A
                    // repeated name keeps its last value.
                    if (separator <= 0) null
                    else part.substring(0, separator) to Uri.decode(part.substring(separator + 1))
                }
                .toMap()
            val expectedState = TwitchAuth.store.getString("state")
            // The saved state is cleared before the comparison, so a second callback carrying the
            // same state is rejected.
            TwitchAuth.store.putString("state", null)
            val accessToken = twitchCallback["access_token"]
            // An error parameter takes priority over a token, and access_denied leaves no message.
            // A token is used only when a saved state exists and matches. In that case the result
            // of running the token request on the IO dispatcher becomes the message.
            val errorMessage = when {
                twitchCallback["error"] != null ->
                    if (twitchCallback["error"] == "access_denied") null
                    else "Twitch didn't sign you in. Try again."
                accessToken == null -> "Twitch didn't return a sign-in. Try again."
                expectedState != null && twitchCallback["state"] == expectedState ->
                    withContext(Dispatchers.IO, TwitchTokenRequest(accessToken, null, 0))
                else -> "That Twitch sign-in didn't start here. Try again."
            }
            loginState.value = errorMessage
            bus.navigate("twitch", CallbackGroup(25))
            return Unit
        }

        val response = LinkParser.parseUrl(
            intent.scheme,
            intent.host,
            intent.pathSegments,
            Uri.parse(config.links.baseUrl).host
        )
        when (response) {
            is InviteLink -> {
                // Keep the invite code together with the time it was received
                context.getSharedPreferences("invites", 0)
                    .edit()
                    .putString("pendingCode", response.code)
                    .putLong("pendingCodeAt", System.currentTimeMillis())
                    .apply()
                // The counter goes up after the invite is queued for saving. apply writes
                // asynchronously.
                inviteCounter.setCount(inviteCounter.getCount() + 1)
            }
            is LinkResult -> NavigationSections.navigateToSection(bus, config, response)
            null -> Unit
        }
        return Unit
    }

    override suspend fun emit(p0: Uri) {
        handleDeepLink(p0)
    }
}
