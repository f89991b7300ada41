package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ViewCountRequest(
    val repository: ApiRepository,
    val postId: String,
    val viewerId: String?,
    val kind: Int
) {
    suspend operator fun invoke() {
        val session = repository.api
        // Kind 0 sends postId as a URL path segment; any other kind sends it as the boost token.
        if (kind == 0) {
            session.request("POST", "/v1/users/${ApiClient.encodePathSegment(postId)}/profile-view", buildJsonObject {
                // A null viewerId leaves the field out.
                viewerId?.let { put("viewerId", it) }
            }, RequestPolicy.OPTIONAL)
        } else {
            session.request("POST", "/v1/boosts/views", buildJsonObject {
                put("token", postId)
                viewerId?.let { put("viewerId", it) }
            }, RequestPolicy.OPTIONAL)
        }
    }
}
