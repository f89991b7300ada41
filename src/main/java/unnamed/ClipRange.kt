package unnamed

/** The part of one clip that the trim keeps, in that clip's own microseconds. */
data class ClipRange(@JvmField val startUs: Long, @JvmField val index: Int, @JvmField val endUs: Long)
