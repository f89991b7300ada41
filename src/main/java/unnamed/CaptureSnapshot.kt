package unnamed

import java.io.File

/**
 * What the capture service publishes about the current capture (CaptureState.state): its mode
 * (null when none runs), when it started, the last message for the user, the recording file, its
 * phase, the Live Now broadcast, the microphone's state and the live destinations. A snapshot made
 * with a mode is a capture that is starting; one without a mode is none.
 */
data class CaptureSnapshot @JvmOverloads constructor(
    @JvmField val mode: CaptureMode?,
    @JvmField val startedAt: Long,
    @JvmField val message: String?,
    @JvmField val recording: File?,
    @JvmField val phase: CapturePhase = if (mode != null) CapturePhase.STARTING else CapturePhase.IDLE,
    @JvmField val broadcastId: String? = null,
    @JvmField val muted: Boolean = false,
    @JvmField val micActive: Boolean = false,
    @JvmField val destinations: List<StreamTarget> = emptyList(),
    @JvmField val viewerCount: Int? = null,
) {
    /** How many destinations are sending. */
    fun activeDestinationCount(): Int = destinations.count { it.status == TargetStatus.SENDING }

    /** The same snapshot with one destination's status replaced; a failure's text is its error, any other its detail. */
    fun withDestinationStatus(index: Int, status: TargetStatus, detail: String?): CaptureSnapshot =
        copy(destinations = destinations.mapIndexed { i, it ->
            if (i != index) it
            else if (status == TargetStatus.FAILED) it.copy(status = status, error = detail)
            else it.copy(status = status, detail = detail, error = null)
        })

    /** The snapshot of a capture that starts streaming to these destinations with this audio. */
    fun startedWith(targets: List<Destination>, audio: AudioMode): CaptureSnapshot =
        copy(
            destinations = targets.map { StreamTarget(it.label, it.isEveryCord, TargetStatus.CONNECTING) },
            micActive = audio.usesMicrophone(),
            muted = false,
        )
}
