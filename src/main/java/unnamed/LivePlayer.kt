package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * The live screen's player: Media3's ExoPlayer in the PlayerView that the first commit's
 * PlayerAction makes (its default kind; kind 1 sets the player on it again), prepared with the
 * session's playback URL by PlaybackReporter (its reset path), polled by PlayerPollingJob for the buffer
 * limits, watch time and the quality steps while the screen is started; the stats are flushed
 * when the screen goes. While it is started, the earning beats read its state (showPlayback).
 */
@Composable
fun LivePlayer(liveId: String, url: String, modifier: Modifier) {
    val context = LocalContext.current
    val container = appContainer(context)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val player = remember { ExoPlayer.Builder(context).build() }
    val reporter = remember(url) {
        // The stand-in's playlists have one variant, so there is no step to take yet.
        PlaybackReporter(player, url, TrackSource.of(container.appConfig.value.playbackAdaptation, emptyList()),
            livePlaybackStats(container, liveId))
    }
    val currentReporter = rememberUpdatedState(reporter)
    LaunchedEffect(reporter) {
        reporter.applyEvent(ResetEvent)
        player.play()
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { showPlayback(container, reporter) }
            runPlayerPolling(reporter)
        }
    }
    DisposableEffect(player) {
        onDispose {
            currentReporter.value.flushStats()
            player.release()
        }
    }
    AndroidView({ PlayerAction(player, 2).invoke(it) as PlayerView }, modifier, update = { PlayerAction(player, 1).invoke(it) })
}

/** PlaybackReporter's listener: posts a flush's stats to the session's playback-stats on the app scope. */
fun livePlaybackStats(container: AppContainer, liveId: String): Action = object : Action {
    override fun invoke(stats: Any?): Any {
        container.scope.launch {
            runCatching {
                container.api.request("POST", "/v1/live/${ApiClient.encodePathSegment(liveId)}/playback-stats",
                    stats as JsonObject, RequestPolicy.OPTIONAL)
            }
        }
        return Unit
    }
}

/**
 * The player's state for the app's earning beats (AppContainer.livePlayback), taken each second
 * while the live screen shows: its source, its playback state and, where the player has the
 * stream's program date-time, the one at the playhead. None once the screen goes.
 */
suspend fun showPlayback(container: AppContainer, reporter: PlaybackReporter) {
    val player = reporter.player
    try {
        while (true) {
            val timeline = player.currentTimeline
            val start = if (timeline.isEmpty) C.TIME_UNSET else timeline.getWindow(player.currentMediaItemIndex, Timeline.Window()).windowStartTimeMs
            val state = when {
                player.isPlaying -> "playing"
                player.playbackState == Player.STATE_READY -> "paused"
                player.playbackState == Player.STATE_BUFFERING -> "buffering"
                player.playbackState == Player.STATE_ENDED -> "ended"
                else -> "idle"
            }
            container.livePlayback = EarningState(true, reporter.sourceUrl, state,
                if (start == C.TIME_UNSET) null else start + player.currentPosition, 0L)
            delay(1000L)
        }
    } finally {
        container.livePlayback = null
    }
}
