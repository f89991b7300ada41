package unnamed

/**
 * How long one clip has played: the playing time the feed's progress poll adds up, and the
 * clip's length. snapshot is null until it has played at all.
 */
class WatchTracker {
    private var watchedMs = 0L
    private var durationMs = 0L
    private var lastPosition = -1L

    /** A poll's position and duration: the time since the last poll counts while it moves on (a loop starts over). */
    fun record(position: Long, duration: Long) {
        if (duration > 0L) durationMs = duration
        if (lastPosition >= 0L && position > lastPosition) watchedMs += position - lastPosition
        lastPosition = position
    }

    fun snapshot(): WatchStats? = if (watchedMs <= 0L) null else WatchStats(watchedMs, durationMs)
}

/** A clip's watch statistics as the view report sends them. */
class WatchStats(@JvmField val watchedMs: Long, @JvmField val durationMs: Long)
