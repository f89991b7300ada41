package unnamed

/**
 * The upload budget of a live capture with several destinations: while only some of them send,
 * the bitrate is shared among those that do (never under a quarter of the full one) at the full
 * frame rate. next answers only when the budget changes.
 */
class AdaptiveBitrate(private val bitrate: Int, private val fps: Int, private val destinations: Int) {
    class Budget(@JvmField val bitrate: Int, @JvmField val fps: Int)

    private var last: Int? = null

    fun next(connected: List<Boolean>): Budget? {
        val sending = connected.count { it }.coerceAtLeast(1)
        val share = maxOf(bitrate / 4, bitrate * sending / destinations.coerceAtLeast(1))
        if (share == last) return null
        last = share
        return Budget(share, fps)
    }
}
