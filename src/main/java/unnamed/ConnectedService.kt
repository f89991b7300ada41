package unnamed

/**
 * A connected service's destination added for the next live stream (StreamDestinations; the
 * status card's ConnectedService), as connectYouTube adds a
 * YouTube broadcast: its provider ("youtube"), its label, the RTMP server and stream key, the page
 * where it can be watched, and the flags its callers pass (nothing reads them).
 */
data class ConnectedService(
    @JvmField val provider: String,
    @JvmField val label: String,
    @JvmField val url: String,
    @JvmField val key: String,
    @JvmField val watchUrl: String?,
    @JvmField val flags: Int,
) {
    /** As the capture plan takes a destination; the title is the broadcast's own. */
    fun toSaved(): SavedDestination = SavedDestination(label, provider, url, key)
}
