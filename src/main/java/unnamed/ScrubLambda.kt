package unnamed

/** The progress bar's drag (kind 11): the fraction being scrubbed to. */
class ScrubLambda(private val scrubFraction: MutableValue<Float?>, private val kind: Byte) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        scrubFraction.value = fraction
    }
}
