package unnamed

/** Where a double tap liked the clip: its position packed as an Offset (x's float bits high, y's low). */
class TapMarker(@JvmField val position: Long)
