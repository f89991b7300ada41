package unnamed

/** The playback stats gathered since the last flush (PlaybackReporter.flushStats). */
class PlaybackStepStats {
    @JvmField val entries = ArrayList<RenditionStats>()
    @JvmField var stepsDown: Int = 0
    @JvmField var stepsUp: Int = 0
    @JvmField var startupMs: Int? = null

    /** Adds the time to the rendition's entry, made on its first time. */
    fun record(rendition: String, delayed: Boolean, time: WatchTime) {
        val entry = entries.firstOrNull { it.rendition == rendition && it.delayed == delayed }
            ?: RenditionStats(rendition, delayed).also { entries.add(it) }
        entry.seconds += time.seconds
    }
}
