package unnamed

/** A rendition's share of the playback stats: seconds watched, stalls and their seconds. */
class RenditionStats(@JvmField val rendition: String, @JvmField val delayed: Boolean) {
    @JvmField var seconds: Double = 0.0
    @JvmField var stalls: Int = 0
    @JvmField var stallSeconds: Double = 0.0
}
