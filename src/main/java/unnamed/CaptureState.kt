package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The capture's state, shared by the capture service, which writes it, and the capture screen,
 * which shows it. It starts with no capture.
 */
object CaptureState {
    @JvmField
    val mutableState = MutableStateFlow(CaptureSnapshot(null, 0L, null, null))

    @JvmField
    val state: StateFlow<CaptureSnapshot> = mutableState.asStateFlow()

    /**
     * The plan of the capture that the screen asked for, waiting for the service's START (which
     * takes it once).
     */
    @JvmField
    var pendingPlan: CapturePlan? = null

    fun updateSnapshot(change: (CaptureSnapshot) -> CaptureSnapshot) = mutableState.update(change)
}
