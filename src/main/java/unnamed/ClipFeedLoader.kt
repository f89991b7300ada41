/*
 * Switches playback to the clip at each emitted feed index. Each index first clears the loading
 * and buffering flags, zeroes both clocks, reports the current view and clears the shared clip id
 * and attribution. When no clip exists at that index, r0 is called on the player, and more clips
 * are loaded unless isActive is true. Otherwise the clip's media item is set on the player, volume
 * follows isMuted and playback starts. The feed state then records the new clip, and a server
 * refresh replaces the clip in the list.
 */
package unnamed

import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ClipFeedLoader(
    private val clips: ClipList2,
    private val feedState: FeedState,
    private val player: ExoPlayer,
    private val clipSource: AppContainer,
    private val seenIds: MutableSet<String>,
    scope: CoroutineScope,
    private val isLoading: qt4<Boolean>,
    private val isBuffering: qt4<Boolean>,
    private val playbackClock: PlaybackClock,
    private val bufferClock: PlaybackClock,
    private val isActive: qt4<Boolean>,
    private val pendingFlow: qt4<Boolean>,
    private val loadedFlow: qt4<Boolean>,
    private val errorFlow: qt4<Boolean>,
    private val scheduler: InviteCounter,
    private val retryFlow: qt4<Boolean>,
    private val isMuted: qt4<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(index: Int) {
            val clip = clips.getOrNull(index)
            isLoading.value = false
            isBuffering.value = false
            playbackClock.set(0L)
            bufferClock.set(0L)
            // This runs before clipId and attribution are cleared, so the report still sees the
            // previous clip's state.
            reportView(feedState, clipSource)
            feedState.clipId = null
            feedState.attribution = null
            if (clip == null) {
                (player as of2).r0()
                if (!isActive.value) {
                    loadClips(
                        pendingFlow,
                        loadedFlow,
                        isActive,
                        clipSource,
                        errorFlow,
                        clips,
                        scheduler,
                        retryFlow,
                    )
                }
                return
            }
            // A clip without a videoUrl gives a null configuration, but a media item is still
            // built and set.
            val uri = clip.videoUrl?.let(Uri::parse)
            val localConfiguration = if (uri != null) {
                vk4(uri, null, null, Collections.EMPTY_LIST, e46.e0, -9223372036854775807L)
            } else {
                null
            }
            val mediaItem = yk4("", sk4(ht2(1.toByte())), localConfiguration, uk4(tk4()), bl4.C, wk4.a)
            val playlistPlayer: nk5 = player as r20
            playlistPlayer.w(lf3.u(mediaItem))
            val playerImpl = player as of2
            // Volume is 0 when muted and 1 otherwise, and it is applied again for every clip, so
            // the mute choice carries across clips.
            playerImpl.q0(if (isMuted.value) 0f else 1f)
            playerImpl.a()
            playlistPlayer.r(true)
            // Load more clips when the current one is close to the end of the list.
            if (index + 3 >= clips.size) {
                // With 10 clips, index 7 and later trigger a load, since 7 + 3 = 10.
                loadClips(
                    pendingFlow,
                    loadedFlow,
                    isActive,
                    clipSource,
                    errorFlow,
                    clips,
                    scheduler,
                    retryFlow,
                )
            }
            val surface = if (isPromoted(clip.promotion)) "promoted" else "feed"
            val attribution = attributionState(clipSource)
            feedState.clipId = clip.id
            feedState.surface = surface
            feedState.attribution = if (attribution.enabled) FeedAttribution(attribution.label) else null
            // add returns false for an id already in seenIds, so each clip's impression is
            // reported once per set.
            if (seenIds.add(clip.id)) {
                clipSource.apiClient.reportImpression(clip.id, surface)
            }
            // Refresh the clip from the server, keeping the known promotion when the response has none.
            runCatching {
                // runCatching ignores failures. The refreshed item is matched by id rather than
                // index because the list may change during the suspended request, and an id no
                // longer in the list is skipped.
                clipSource.apiClient.get(
                    "/v1/clips/${ApiClient.encodePathSegment(clip.id)}",
                    ClipItem.serializer(),
                    ApiEndpointRequirement.OPTIONAL,
                )
            }.onSuccess { full ->
                clips.indexOfFirst { candidate -> candidate.id == full.id }.takeIf { it >= 0 }?.let { knownIndex ->
                    clips[knownIndex] = full.copy(promotion = full.promotion ?: clips[knownIndex].promotion)
                }
            }
    }
}
