package unnamed

/**
 * A destination as the capture's snapshot shows it (CaptureSnapshot.destinations): its label,
 * whether it is Live Now, its status, the last detail given for it, the reason it failed, and
 * whether it goes live as soon as the stream arrives. Every destination of the app does: a
 * YouTube broadcast is made to start by itself (YouTubeAuth's enableAutoStart), and the others
 * are plain RTMP ingests, so none waits for a Go live on its site.
 */
data class StreamTarget(
    @JvmField val name: String,
    @JvmField val isEveryCord: Boolean,
    @JvmField val status: TargetStatus,
    @JvmField val detail: String? = null,
    @JvmField val error: String? = null,
    @JvmField val liveImmediately: Boolean = true,
)
