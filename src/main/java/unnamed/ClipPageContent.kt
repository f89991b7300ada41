package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The feed pager's page: the clip at that index (ClipPage, playing while it is the settled page),
 * or after the last clip the footer (FeedFooter: loading more, a failed load with Retry, or the
 * end, whose Start again goes back to the first clip). The page's actions: play and pause, seek
 * (PlayerAction kind 0),
 * like, the comments, the author's profile, the feed's message, taking a clip out, and (its more)
 * turning one's own clip off or on.
 */
class ClipPageContent(
    private val clips: ObservableList<ClipItem>,
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val pagerState: ClipPagerState,
    private val player: ExoPlayer,
    private val currentUser: Any?,
    private val navigator: ComposeModifier,
    private val wideScreen: Boolean,
    private val loading: MutableValue<Boolean>,
    private val endReached: MutableValue<Boolean>,
    private val loadError: MutableValue<String?>,
    private val path: MutableValue<String?>,
    private val cursor: MutableValue<String?>,
    private val emptyPages: InviteCounter,
    private val playerReady: MutableValue<Boolean>,
    private val playerPaused: MutableValue<Boolean>,
    private val position: LongValue,
    private val duration: LongValue,
    private val toast: MutableValue<String?>,
    private val commentsClip: MutableValue<ClipItem?>,
) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(pagerScope: Any?, page: Int, composer: Composer, changed: Int) = ServedCall.run(composer) { Page(page) }

    @Composable
    private fun Page(page: Int) {
        val composer = Composer.of(currentComposer) as UiComposer
        val clip = clips.getOrNull(page)
        if (clip == null) {
            FeedFooter(
                !endReached.value && loadError.value == null, loadError.value, clips.size, ::loadMore,
                { scope.launch { pagerState.state.scrollToPage(0) } }, composer, 0,
            )
            return
        }
        val userId = ((currentUser as? androidx.compose.runtime.State<*>)?.value as? InviteInfo)?.id
        ClipPage(
            clip, page == pagerState.state.settledPage, player, playerReady.value, playerPaused.value, position.longValue,
            duration.longValue, clip.author.id == userId, ::togglePlay, { PlayerAction(player, 0).invoke(it) }, ::like,
            ClipCommentsAction(clip, commentsClip)::invoke, { ComposeModifier.navigateTo(navigator, "user/" + clip.author.id) },
            { toast.value = it }, ::remove, { setActive(clip) }, navigator, composer, 0,
        )
    }

    /** One's own clip turned off or on: shown at once; setClipActive puts the clip back if the backend refuses. */
    private fun setActive(clip: ClipItem) {
        val index = clips.indexOfFirst { it.id == clip.id }
        if (index >= 0) clips[index] = clip.copy(active = !clip.active)
        scope.launch { setClipActive(container, clip, !clip.active, clips.served, toast) }
    }

    private fun loadMore() {
        scope.launch { loadClips(path, loading, endReached, container, cursor, clips, emptyPages, loadError) }
    }

    /** A tap plays a paused clip, else pauses it (the first commit's PlayPauseAction, which keeps the paused flag). */
    private fun togglePlay() {
        PlayPauseAction(player, playerPaused).invoke()
    }

    /** Likes or unlikes the clip, and shows the count the backend answers. */
    private fun like(clip: ClipItem) {
        scope.launch {
            runCatching { container.api.setLiked(clip.id, !clip.liked) }
                .onSuccess { result ->
                    val index = clips.indexOfFirst { it.id == clip.id }
                    if (index >= 0) clips[index] = clips[index].copy(liked = result.liked, likeCount = result.likeCount)
                }
                .onFailure { toast.value = AppHelpers.userFacingErrorMessage(it) }
        }
    }

    /** A deleted clip leaves the feed; a blocked author's clips all leave. */
    private fun remove(removed: ClipItem) {
        if (removed.author.blocked) clips.removeAll { it.author.id == removed.author.id } else clips.removeAll { it.id == removed.id }
    }
}
