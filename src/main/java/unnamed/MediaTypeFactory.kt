package unnamed

import kotlinx.serialization.json.JsonObject

/** The copy's MediaTypeFactory: the JSON post of EarningStatusSync. */
object MediaTypeFactory {
    /**
     * Posts [body] to [path] as the signed-in user and reads the reply, the drop earning status
     * (StatusResponse), the one reply posted this way. A refused post is an ApiError with the reply's
     * HTTP status; a network failure stays an IOException.
     */
    @JvmStatic
    suspend fun postJson(client: ApiClient, path: String, body: JsonObject): Any {
        val reply = try {
            client.request("POST", path, body, RequestPolicy.REQUIRED)
        } catch (e: ApiException) {
            throw ApiError(e.statusCode, e.message, e)
        }
        return ApiClient.decodeJson(reply, StatusResponse.serializer())
    }
}
