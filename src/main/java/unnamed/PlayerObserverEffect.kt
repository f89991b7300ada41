package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The feed player's observers (kind 1), for as long as the feed shows: ready while the player is
 * ready to play; the screen's pause pauses it and its resume plays it again unless the user
 * paused. Leaving the feed reports the clip on screen and releases the player.
 */
class PlayerObserverEffect(
    private val player: ExoPlayer,
    private val lifecycle: Lifecycle,
    private val playerReady: MutableValue<Boolean>,
    private val feedState: FeedState,
    private val container: AppContainer,
    private val playerPaused: MutableValue<Boolean>,
    private val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                playerReady.value = playbackState == Player.STATE_READY
            }
        }
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_RESUME -> if (!playerPaused.value) player.play()
                else -> {}
            }
        }
        player.addListener(listener)
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                reportView(feedState, container)
                lifecycle.removeObserver(observer)
                player.removeListener(listener)
                player.release()
            }
        }
    }
}
