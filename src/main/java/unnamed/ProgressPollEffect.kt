package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Follows the playing clip (kind 2) while the feed shows: its position and length for the
 * progress bar, four times a second, and the watched time for its view report.
 */
class ProgressPollEffect(
    private val player: ExoPlayer,
    private val feedState: FeedState,
    private val position: LongValue,
    private val duration: LongValue,
    private val container: AppContainer,
    continuation: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val length = player.duration
            position.longValue = player.currentPosition
            duration.longValue = if (length > 0L) length else 0L
            feedState.tracker?.record(position.longValue, duration.longValue)
            delay(250L)
        }
    }
}
