package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.delay

/**
 * The live YouTube broadcast's card on the capture screen's status card (which finds its video id
 * among StreamDestinations): where the broadcast stands (YouTubeAuth.fetchBroadcastStatus, read
 * again every 5 seconds), how many watch, and a link to watch it.
 */
object VideoIdCard {
    @Composable
    fun content(videoId: String, modifier: Modifier?) {
        val context = LocalContext.current
        val status = remember(videoId) { mutableStateOf<BroadcastStatus?>(null) }
        LaunchedEffect(videoId) {
            while (true) {
                YouTubeAuth.fetchBroadcastStatus(context, videoId)?.let { status.value = it }
                delay(5_000L)
            }
        }
        Column(modifier ?: Modifier) {
            val state = when (status.value?.state) {
                BroadcastState.LIVE -> "Live"
                BroadcastState.ENDED -> "Ended"
                else -> "Waiting for your stream"
            }
            Text("YouTube broadcast: $state")
            status.value?.watching?.let { Text("$it watching on YouTube") }
            TextButton(onClick = {
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId"))) }
            }) { Text("Watch on YouTube") }
        }
    }

    /** content under the Java UI's composer (the capture status card). */
    @JvmStatic
    fun content(videoId: String, modifier: Modifier?, composer: Composer, changed: Int) =
        ServedCall.run(composer) { content(videoId, modifier) }

    private val VIDEO_ID = Regex("[A-Za-z0-9_-]{6,20}")

    /** The first valid YouTube video id among the destinations' watch pages, as the status card takes it. */
    fun videoIdOf(destinations: List<ConnectedService>): String? = destinations.firstNotNullOfOrNull { destination ->
        destination.watchUrl?.takeIf { destination.provider == "youtube" }
            ?.substringAfter("v=", "")?.substringBefore('&')?.takeIf { VIDEO_ID.matches(it) }
    }
}
