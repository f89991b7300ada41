package unnamed

import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * The feed's page change, keyed on the pager state: when a page settles, the clip that left is
 * reported (reportView) and the new one plays from the start, muted as the user chose; the
 * footer page stops the player. The first time a clip shows its view is reported at once. Near
 * the end of the list, and on the footer, the next page loads.
 */
class PageSettledEffect(
    private val pagerState: ClipPagerState,
    private val clips: ObservableList<ClipItem>,
    private val feedState: FeedState,
    private val player: ExoPlayer,
    private val container: AppContainer,
    private val viewedIds: Set<*>,
    private val playerReady: MutableValue<Boolean>,
    private val playerPaused: MutableValue<Boolean>,
    private val position: LongValue,
    private val duration: LongValue,
    private val endReached: MutableValue<Boolean>,
    private val path: MutableValue<String?>,
    private val loading: MutableValue<Boolean>,
    private val cursor: MutableValue<String?>,
    private val emptyPages: InviteCounter,
    private val loadError: MutableValue<String?>,
    private val muted: MutableValue<Boolean>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.state.settledPage to clips.getOrNull(pagerState.state.settledPage)?.id }.collect { (index, _) ->
            val clip = clips.getOrNull(index)
            playerReady.value = false
            playerPaused.value = false
            position.longValue = 0L
            duration.longValue = 0L
            reportView(feedState, container)
            feedState.clipId = null
            feedState.tracker = null
            if (clip == null) {
                player.stop()
            } else {
                player.setMediaItem(MediaItem.fromUri(clip.videoUrl ?: ""))
                player.volume = if (muted.value) 0f else 1f
                player.prepare()
                player.play()
                feedState.clipId = clip.id
                feedState.source = if (BoostErrors.hasValue(clip.promotion)) "promoted" else "feed"
                feedState.tracker = WatchTracker()
                if ((viewedIds as MutableSet<String>).add(clip.id)) {
                    container.api.reportView(clip.id, feedState.source ?: "feed")
                }
            }
            if (clip == null || index + 3 >= clips.size) {
                loadClips(path, loading, endReached, container, cursor, clips, emptyPages, loadError)
            }
        }
    }
}
