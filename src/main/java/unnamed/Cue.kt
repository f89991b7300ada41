package unnamed

/** A caption placed on the exported video's timeline, in microseconds (CaptionOverlay draws it). */
data class Cue(@JvmField val start: Long, @JvmField val text: String, @JvmField val end: Long)
