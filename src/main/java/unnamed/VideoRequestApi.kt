package unnamed

import java.io.File
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

// The video request calls that the screens of JsonFields.kt make on the graph's ApiClient
// (appContainer.api), written from their callers. Each answers the backend's JSON as it comes; the
// screens read it with getString, getInt, getObject and getArray.

private suspend fun ApiClient.json(method: String, path: String, body: JsonObject?, policy: RequestPolicy): JsonObject =
    ApiClient.decodeJson(request(method, path, body, policy), JsonObject.serializer())

private fun segment(value: String) = ApiClient.encodePathSegment(value)

/** Whether the creator takes requests now (available, reason), the price, the occasions and the form's limits. */
suspend fun ApiClient.getVideoRequestAvailability(creatorId: String): JsonObject =
    json("GET", "/v1/users/" + segment(creatorId) + "/video-requests/availability", null, RequestPolicy.OPTIONAL)

/**
 * The creator's offer as UserStreamsLoader reads it (its "offer": whether they take requests now,
 * the price, the occasions): the availability under that key.
 */
suspend fun getVideoRequestOffers(apiService: ApiClient, userId: String): JsonObject =
    JsonObject(mapOf("offer" to apiService.getVideoRequestAvailability(userId)))

/** The creator's public profile (displayName, username). */
suspend fun ApiClient.getCreatorProfile(creatorId: String): JsonObject =
    json("GET", "/v1/users/" + segment(creatorId), null, RequestPolicy.OPTIONAL)

/** Asks the creator for a video; the backend holds the price of the requester's Sparks. A repeated key gives the same request. */
suspend fun ApiClient.createVideoRequest(creatorId: String, idempotencyKey: String, body: JsonObject): JsonObject =
    json(
        "POST",
        "/v1/users/" + segment(creatorId) + "/video-requests",
        JsonObject(body + ("idempotencyKey" to JsonPrimitive(idempotencyKey))),
        RequestPolicy.REQUIRED,
    )

/** The account's requests in role "requester" (sent) or "creator" (received), newest first. */
suspend fun ApiClient.getVideoRequests(role: String): List<JsonElement> =
    json("GET", "/v1/video-requests?role=" + segment(role), null, RequestPolicy.REQUIRED)["requests"]?.jsonArray.orEmpty()

/** One request as this account sees it: its role, status, the other party, the video and the actions it may take. */
suspend fun ApiClient.getVideoRequest(requestId: String): JsonObject =
    json("GET", "/v1/video-requests/" + segment(requestId), null, RequestPolicy.REQUIRED)

/** accept, decline, cancel, report or hide; answers the request as it then stands. */
suspend fun ApiClient.runVideoRequestAction(requestId: String, action: String, body: JsonObject): JsonObject =
    json("POST", "/v1/video-requests/" + segment(requestId) + "/" + segment(action), body, RequestPolicy.REQUIRED)

/** Delivers the recorded video (an MP4 file) with the creator's note. */
suspend fun ApiClient.uploadVideoRequestVideo(requestId: String, file: File, note: String) {
    val path = "/v1/video-requests/" + segment(requestId) + "/video?note=" + segment(note.trim())
    sendRequest("PUT", path, file.asRequestBody("video/mp4".toMediaType()), RequestPolicy.REQUIRED, false)
}

/** The creator's own settings: accepting, price, weeklyLimit, turnaroundDays and categories, and the blockers to accepting. */
suspend fun ApiClient.getVideoRequestSettings(): JsonObject =
    json("GET", "/v1/me/video-request-settings", null, RequestPolicy.REQUIRED)

/** Changes the fields that patch holds; answers the settings as they then stand. */
suspend fun ApiClient.updateVideoRequestSettings(patch: JsonObject): JsonObject =
    json("PATCH", "/v1/me/video-request-settings", patch, RequestPolicy.REQUIRED)
