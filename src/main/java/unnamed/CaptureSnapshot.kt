package unnamed

import java.io.File

/**
 * What the capture service publishes about the current capture (CaptureState.state): its mode
 * (null when none runs), when it started, the last message for the user, the recording file, its
 * phase, the Live Now broadcast and the microphone's state. A snapshot made with a mode is a
 * capture that is starting; one without a mode is none.
 */
data class CaptureSnapshot(
    @JvmField val mode: CaptureMode?,
    @JvmField val startedAt: Long,
    @JvmField val message: String?,
    @JvmField val recording: File?,
    @JvmField val phase: CapturePhase = if (mode != null) CapturePhase.STARTING else CapturePhase.IDLE,
    @JvmField val broadcastId: String? = null,
    @JvmField val muted: Boolean = false,
    @JvmField val micActive: Boolean = false,
)
