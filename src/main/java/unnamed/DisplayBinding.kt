package unnamed

import com.braviza.everycord.capture.CaptureService

/**
 * The capture service and a destination's index, as a connection's report reads them
 * (BitrateReportTask, TaskDispatcher kind 12): the engine connection's payload. DestinationCallback,
 * the connection's callback, is the one made.
 */
open class DisplayBinding(@JvmField val service: CaptureService, @JvmField val index: Int)
