package unnamed

/** One caption of a recording, in milliseconds of the recording (as SrtClipper.parseSrt makes it). */
data class Caption(@JvmField val startMs: Long, @JvmField val text: String, @JvmField val endMs: Long)
