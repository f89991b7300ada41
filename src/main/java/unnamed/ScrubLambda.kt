package unnamed

/**
 * The progress bar's drag (kind 11): the fraction being scrubbed to. An Action, as the first
 * commit's tap on the bar (ProgressTapAction) calls the bar's latest scrub callback.
 */
class ScrubLambda(private val scrubFraction: MutableValue<Float?>, private val kind: Byte) : Action {
    override fun invoke(fraction: Any?): Any {
        scrubFraction.value = fraction as Float
        return Unit
    }
}
