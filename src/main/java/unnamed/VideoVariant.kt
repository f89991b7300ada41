package unnamed

/** One quality of a stream: its bitrate in bits a second, its height and frame rate where known. */
class VideoVariant(
    @JvmField val bitrate: Int,
    @JvmField val height: Int?,
    @JvmField val frameRate: Double?,
) {
    /** The rendition's name in the playback stats: "720p", else the bitrate, "1500k". */
    fun label(): String = height?.let { "${it}p" } ?: "${bitrate / 1000}k"

    override fun equals(other: Any?) =
        other is VideoVariant && other.bitrate == bitrate && other.height == height && other.frameRate == frameRate

    override fun hashCode() = bitrate * 31 + (height ?: 0)
}
