package unnamed

/**
 * A destination the user saved for going live (CapturePlan.destinations): its label, the
 * platform ("youtube", "twitch" or a custom server), the RTMP server and stream key, and the
 * stream title the platform was given, if any.
 */
data class SavedDestination(
    @JvmField val label: String,
    @JvmField val platform: String,
    @JvmField val server: String,
    @JvmField val streamKey: String,
    @JvmField val title: String? = null,
)
