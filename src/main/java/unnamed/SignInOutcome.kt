package unnamed

import android.app.PendingIntent

/** How a YouTube authorization ended (YouTubeAuth): a token, Google's screen to show first, or a message. */
sealed class SignInOutcome {
    class Success(@JvmField val accessToken: String) : SignInOutcome()
    class NeedsResolution(@JvmField val pendingIntent: PendingIntent) : SignInOutcome()
    class Failure(@JvmField val message: String) : SignInOutcome()
}
