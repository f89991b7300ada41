package unnamed

/**
 * One destination of a running live capture: its label, the full RTMP url, whether it is the
 * app's own Live Now ingest, and the server it was built from (null for Live Now).
 */
data class Destination(
    @JvmField val label: String,
    @JvmField val url: String,
    @JvmField val isEveryCord: Boolean,
    @JvmField val server: String?,
)
