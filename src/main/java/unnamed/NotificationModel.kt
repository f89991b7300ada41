package unnamed

/**
 * What the capture notification shows: the mode and phase, when the capture started, whether the
 * microphone is muted, whether stopping is armed, how many destinations send of how many, the last
 * message, and whether a microphone is in use (only then can it be muted).
 */
data class NotificationModel(
    @JvmField val mode: CaptureMode,
    @JvmField val phase: CapturePhase,
    @JvmField val startedAt: Long,
    @JvmField val muted: Boolean,
    @JvmField val armed: Boolean,
    @JvmField val activeDestinations: Int,
    @JvmField val totalDestinations: Int,
    @JvmField val message: String?,
    @JvmField val micActive: Boolean,
)
