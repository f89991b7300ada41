package unnamed

/**
 * The quality selection of one playback (PlaybackReporter's): the variants, best first; the
 * capped variant's index (null leaves the bitrate uncapped); a switch waiting for the next poll;
 * and the step back up's wait, which doubles after each step (PlayerPollingJob).
 */
class TrackSelectionState(@JvmField val source: TrackSource) {
    @JvmField val variants: List<VideoVariant> = source.variants
    @JvmField val config: TrackSource = source
    @JvmField var isAdaptive: Boolean = source.adaptive
    @JvmField var downgradeEnabled: Boolean = source.adaptive
    @JvmField var downgradeIntervalMs: Long = source.downgradeIntervalMs
    @JvmField var currentIndex: Int? = null
    @JvmField var lastDowngradeMs: Long? = null
    @JvmField var pendingSwitch: VideoVariant? = null
    @JvmField var switchConfirmed: Boolean = false
    @JvmField var locked: Boolean = false

    /**
     * Takes the pending switch: its variant becomes the cap, and the event says whether that is a
     * step down or up from the cap before. The wait for the next step back up starts again.
     */
    fun resolvePending(nowMs: Long, playing: VideoVariant?): Any? {
        val target = pendingSwitch ?: return null
        pendingSwitch = null
        switchConfirmed = false
        val index = variants.indexOf(target)
        if (index < 0) return null
        // Without a cap the player plays what it measures; that, else the best, is the step's start.
        val from = currentIndex ?: variants.indexOf(playing).coerceAtLeast(0)
        currentIndex = index
        lastDowngradeMs = nowMs
        return if (index > from) StepDownEvent(target) else StepUpEvent(target)
    }
}
