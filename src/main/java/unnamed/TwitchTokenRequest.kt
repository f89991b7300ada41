package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The token of a Twitch sign-in callback (kind 0): kept in TwitchAuth's store under "token",
 * where the Twitch calls read it, with the channel it signs in. Gives the message to show, null
 * when it was kept.
 */
class TwitchTokenRequest(val accessToken: String, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        TwitchAuth.store.putString("token", accessToken)
        return if (TwitchAuth.signIn(accessToken)) null else "Twitch didn't sign you in. Try again."
    }
}
