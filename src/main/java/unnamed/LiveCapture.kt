package unnamed

import android.graphics.Bitmap
import com.braviza.everycord.capture.CaptureService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.put

/*
 * The capture service's Live Now calls: starting and ending the broadcast, the status posts and
 * the viewer count, and the overlays' widgets that the service draws into the stream.
 */

/** Starts a Live Now broadcast for a live capture, named for its first destination's title or the plan's. */
suspend fun startLive(service: CaptureService, plan: CapturePlan, platform: String, name: String?): Pair<LiveSession, LiveStreamCredentials> =
    service.graph.api.fetchMediaPair(name ?: plan.title, "", platform, true)

/** A capture that could not start ends with this message (LiveStartContinuation kind 1). */
fun CaptureService.onCaptureFailed(message: String?) = stopCapture(message)

/** Ends the Live Now broadcast of a stopped capture. */
suspend fun endLive(service: CaptureService, broadcastId: String, streamId: String) {
    runCatching { service.graph.api.endLiveStream(broadcastId, streamId) }
}

/** A start that was still pending when the capture stopped is ended once it has started. */
suspend fun abandonLiveStart(pending: Deferred<Pair<LiveSession, LiveStreamCredentials>>, service: CaptureService) {
    val (broadcast, stream) = runCatching { pending.await() }.getOrNull() ?: return
    endLive(service, broadcast.id, stream.id)
}

/** Tells the backend whether the microphone is muted. */
suspend fun publishMuteState(service: CaptureService) {
    service.dispatchCaptureCommand(ApiClient.buildJsonObject { put("muted", CaptureState.state.value.muted) })
}

/** Tells the backend each new shape of the live picture. */
suspend fun publishLiveShape(service: CaptureService) {
    service.orientationState.filterNotNull().collect { shape ->
        service.dispatchCaptureCommand(
            ApiClient.buildJsonObject {
                put("width", shape.width)
                put("height", shape.height)
                put("orientation", shape.orientation)
                put("mode", shape.mode)
                put("at", shape.timestamp)
            },
        )
    }
}

/** Every 15 seconds, tells the backend how many destinations send. */
suspend fun watchLiveHealth(service: CaptureService) {
    while (currentCoroutineContext().isActive) {
        service.dispatchCaptureCommand(JsonObject(emptyMap()))
        delay(15_000L)
    }
}

/** Every 15 seconds, reads the broadcast's viewer count into the capture's snapshot. */
suspend fun syncLiveNow(service: CaptureService, broadcastId: String) {
    while (currentCoroutineContext().isActive) {
        runCatching { service.graph.api.getLiveStream(broadcastId) }.getOrNull()?.let { live ->
            CaptureState.updateSnapshot { it.copy(viewerCount = live.viewerCount) }
        }
        delay(15_000L)
    }
}

/**
 * The overlays' commands while live. The first commit holds only this call (CaptureService, with
 * the overlays feature on) and no command, endpoint or handler for it, so it watches nothing.
 */
suspend fun watchOverlayCommands(service: CaptureService) {
}

/** The widgets of a broadcast, what they show (OverlayRenderer's data) and how often to read them again (seconds). */
@Serializable
data class OverlayList(
    @JvmField val items: List<OverlayWidget> = emptyList(),
    @JvmField val data: JsonObject = JsonObject(emptyMap()),
    @JvmField val refreshSeconds: Int? = null,
)

/** The visible widgets drawn over a clear picture of the output's size. */
fun renderOverlays(overlays: OverlayList, output: VideoPlan): Bitmap =
    OverlayRenderer.render(overlays.items, overlays.data, output.width, output.height)

suspend fun ApiClient.fetchOverlays(broadcastId: String, streamId: String): OverlayList = get(
    "/v1/live/${ApiClient.encodePathSegment(broadcastId)}/overlays?stream=${ApiClient.encodePathSegment(streamId)}",
    OverlayList.serializer(),
    RequestPolicy.REQUIRED,
)

/** Sends the live capture's state: destinations sending of all, the microphone's mute (null without one), and the payload's fields. */
suspend fun ApiClient.updateLiveStatus(broadcastId: String, streamId: String, active: Int, total: Int, muted: Boolean?, payload: JsonObject) {
    request(
        "POST",
        "/v1/live/${ApiClient.encodePathSegment(broadcastId)}/status",
        JsonObject(
            payload + ApiClient.buildJsonObject {
                put("stream_id", streamId)
                put("active", active)
                put("total", total)
                put("muted", muted)
            },
        ),
        RequestPolicy.REQUIRED,
    )
}
