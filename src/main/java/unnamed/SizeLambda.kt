package unnamed

/** The feed pager's page count (kind 17): one page a clip, and the footer after them. */
class SizeLambda(private val clips: List<*>, private val kind: Byte) : () -> Int {
    override fun invoke(): Int = clips.size + 1
}
