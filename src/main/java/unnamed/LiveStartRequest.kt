package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.put

/** The request policy under the name that LiveStartContinuation uses. */
typealias AuthMode = RequestPolicy

/** The request policy under the name that UserStreamsLoader uses. */
typealias RequirementLevel = RequestPolicy

/**
 * The body of POST /v1/live (LiveStartContinuation kind 0): the title, the description, whether
 * it is public, and its source ("everycord", "custom", "youtube" or "twitch"), sent while
 * withSource holds (fetchMediaPair asks again without it when the server refuses the field).
 */
class LiveStartRequest(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val isPublic: Boolean,
    @JvmField val source: String?,
    @JvmField val withSource: Boolean,
)

fun ApiClient.Companion.toJson(request: LiveStartRequest): JsonObject = buildJsonObject {
    put("title", request.title)
    put("description", request.description)
    put("public", request.isPublic)
    if (request.withSource) put("source", request.source)
}
