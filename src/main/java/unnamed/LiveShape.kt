package unnamed

/**
 * The shape of a live picture as the backend is told it: size, "portrait" or "landscape", "auto"
 * or "manual", and when it was taken (seconds).
 */
data class LiveShape(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val orientation: String,
    @JvmField val mode: String,
    @JvmField val timestamp: Double,
) {
    /** The same shape, whenever it was taken. */
    fun matches(other: LiveShape): Boolean = copy(timestamp = other.timestamp) == other
}
