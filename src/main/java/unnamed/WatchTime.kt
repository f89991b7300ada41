package unnamed

/** Time added to a rendition's stats: seconds watched (the poll's kind 0). */
class WatchTime(@JvmField val seconds: Double, @JvmField val kind: Byte)
