package unnamed

/** The end of a scrub: seeks to the scrubbed fraction of duration and leaves scrubbing. */
class SeekCommitLambda(
    private val scrubFraction: MutableValue<Float?>,
    private val onSeek: (Long) -> Unit,
    private val duration: Long,
) : () -> Unit {
    override fun invoke() {
        val fraction = scrubFraction.value
        if (fraction != null) {
            onSeek((fraction * duration).toLong())
        }
        scrubFraction.value = null
    }
}
