package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The capture's state, shared by the capture service, which writes it, and the capture screen,
 * which shows it. It starts with no capture.
 */
object CaptureState {
    @JvmField
    val mutableState = MutableStateFlow(CaptureSnapshot(null, 0L, null, null))

    @JvmField
    val state: StateFlow<CaptureSnapshot> = mutableState.asStateFlow()
}
