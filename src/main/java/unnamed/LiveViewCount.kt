package unnamed

import android.content.Context
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// A view counted when a viewer opens a live stream, with the device's viewer id from the first
// commit's ViewerIdStore ("viewerId" with its "viewerIdDay", reused while its day is not older
// than today, else a fresh one), after ViewCountRequest.kt's POST with the optional "viewerId"
// field. The live path's own call (ViewReportTask) is missing from the first commit, so the path
// "/v1/live/{id}/view" is a guess after the clips' "/v1/clips/{id}/view".

/** The device's viewer id, kept per day in the "viewer" preferences by ViewerIdStore. */
class LiveViewerIds(context: Context) {
    private val store = appContainer(context).viewerIdStore

    fun viewerId(): String = store.viewerId
}

/** Counts one view of the live session; like ApiClient.reportView, an error is dropped. */
suspend fun countLiveView(api: ApiClient, liveId: String, viewerId: String?) {
    runCatching {
        api.request("POST", "/v1/live/${ApiClient.encodePathSegment(liveId)}/view", buildJsonObject {
            // A null viewerId leaves the field out (ViewCountRequest).
            viewerId?.let { put("viewerId", it) }
        }, RequestPolicy.OPTIONAL)
    }
}
