package unnamed

/**
 * A destination as the capture's snapshot shows it (CaptureSnapshot.destinations): its label,
 * whether it is Live Now, its status and the last detail given for it.
 */
data class StreamTarget(
    @JvmField val name: String,
    @JvmField val isEveryCord: Boolean,
    @JvmField val status: LinkStatus,
    @JvmField val detail: String? = null,
)
