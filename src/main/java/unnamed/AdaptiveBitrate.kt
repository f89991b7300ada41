package unnamed

/**
 * The upload budget of a live capture with several destinations: while only some of them send,
 * the bitrate is shared among those that do (never under a quarter of the full one) at the full
 * frame rate. Each destination's connection reports what it sent in the last second
 * (BitrateReportTask: update, and remove once it is lost); all of them send the one encoder's
 * output, so a sending destination that carried under half of what the best one did is falling
 * behind, and the budget comes down in that proportion until it keeps up again. next answers only
 * when the budget changes.
 */
class AdaptiveBitrate(private val bitrate: Int, private val fps: Int, private val destinations: Int) {
    class Budget(@JvmField val bitrate: Int, @JvmField val fps: Int)

    private var last: Int? = null

    private val sent = HashMap<Int, Long>()

    fun update(index: Int, value: Long) {
        sent[index] = value
    }

    fun remove(index: Int) {
        sent.remove(index)
    }

    fun next(connected: List<Boolean>): Budget? {
        val sending = connected.count { it }.coerceAtLeast(1)
        var share = bitrate * sending / destinations.coerceAtLeast(1)
        val reports = connected.indices.filter { connected[it] }.mapNotNull { sent[it] }
        val best = reports.maxOrNull() ?: 0L
        val slowest = reports.minOrNull() ?: 0L
        if (best > 0 && slowest * 2 < best) share = (share * slowest / best).toInt()
        share = maxOf(bitrate / 4, share)
        if (share == last) return null
        last = share
        return Budget(share, fps)
    }
}
