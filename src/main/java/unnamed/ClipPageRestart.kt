/*
 * Holds every argument of one ClipPage call together with its changed flags, so the composer can
 * call ClipPage again with them when that page is invalidated; invoke's force argument plays no
 * part in the call.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer

/** ClipPage's restart: recomposition runs the page again with the same arguments. */
class ClipPageRestart(
    private val clip: ClipItem,
    private val enabled: Boolean,
    private val player: ExoPlayer,
    private val ready: Boolean,
    private val paused: Boolean,
    private val position: Long,
    private val duration: Long,
    private val isOwnClip: Boolean,
    private val onTogglePlay: () -> Unit,
    private val onSeek: (Long) -> Unit,
    private val onLike: (ClipItem) -> Unit,
    private val onComments: () -> Unit,
    private val onOpenProfile: () -> Unit,
    private val showMessage: (String) -> Unit,
    private val onRemoved: (ClipItem) -> Unit,
    private val onMore: () -> Unit,
    private val navigator: ComposeModifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The stored flags go through updateChangedFlags with their lowest bit set, and the composer
     * is cast to UiComposer because ClipPage takes that type.
     */
    override fun invoke(composer: Composer, force: Int) = ClipPage(
        clip, enabled, player, ready, paused, position, duration, isOwnClip, onTogglePlay, onSeek, onLike, onComments,
        onOpenProfile, showMessage, onRemoved, onMore, navigator, composer as UiComposer, RecomposeScope.updateChangedFlags(changed or 1),
    )
}
