package unnamed

import android.content.Context

/** The app's container from a context, and a playback time as the feed shows it. */
object AppAccess {
    @JvmStatic
    fun container(context: Context): AppContainer = appContainer(context)

    /** Milliseconds as m:ss, e.g. 75000 gives "1:15". */
    @JvmStatic
    fun formatTime(ms: Long): String {
        val seconds = (ms / 1000).coerceAtLeast(0)
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
