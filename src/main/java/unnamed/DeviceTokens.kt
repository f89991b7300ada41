package unnamed

import kotlinx.serialization.json.put

/**
 * Registers this device's push token with the signed-in account (moved out of AppHelpers2; the
 * copy's JSON builder, rq3 and qc8.Z, is the served buildJsonObject and put, and requestJson is
 * ApiClient.request).
 */
suspend fun registerDeviceToken(client: ApiClient, token: String) {
    val body = ApiClient.buildJsonObject {
        put("token", token)
        put("provider", "fcm")
        put("platform", "android")
    }
    client.request("POST", "/v1/devices", body, RequestPolicy.REQUIRED)
}
