package unnamed

import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The record of a link one shared (a session menu's Copy link, CopyLinkAction; a clip's, DispatchTask
 * kind 2): the backend keeps its kind ("live", "clip") and id. No file gives the path; it is
 * POST /v1/shares. It runs in the app scope, and a failure is dropped: the link is shared anyway.
 */
object ShareLog {
    @JvmStatic
    fun record(app: AppContainer, kind: String, id: String) {
        app.scope.launch {
            runCatching {
                app.api.request("POST", "/v1/shares", buildJsonObject { put("kind", kind); put("id", id) }, RequestPolicy.OPTIONAL)
            }
        }
    }
}
