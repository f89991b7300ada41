package unnamed

import com.braviza.everycord.capture.CaptureService

/**
 * What one destination's connection tells the capture service: connecting, sending, failed (a
 * transient failure, which may end the capture) and stopped. It is the connection's payload that
 * its reports to the adaptive bitrate controller (BitrateReportTask) read.
 */
class DestinationCallback(service: CaptureService, index: Int) : DisplayBinding(service, index) {
    fun onConnectionStarted() = service.updateDestinationStatus(index, TargetStatus.CONNECTING, null)

    fun onConnectionSuccess() = service.updateDestinationStatus(index, TargetStatus.SENDING, null)

    fun onConnectionFailed(reason: String) = service.reportTransientFailure(index, reason)

    fun onDisconnect() = service.updateDestinationStatus(index, TargetStatus.STOPPED, null)
}
