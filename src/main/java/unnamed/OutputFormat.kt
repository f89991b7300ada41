package unnamed

/** What a capture encodes: the picture's size, frame rate and bitrate, and whether HEVC is wanted. */
data class OutputFormat(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val fps: Int,
    @JvmField val bitrate: Int,
    @JvmField val preferHevc: Boolean,
)
