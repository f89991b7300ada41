package unnamed

import android.os.Build
import java.util.Locale
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Uploads this client's info (variant 3 of the first commit's runAnalyticsUpload, moved here): the
 * app's version and build, the device's model, the OS version and the locale, or no details when
 * includeDeviceInfo is false.
 */
suspend fun uploadClientInfo(client: ApiClient, includeDeviceInfo: Boolean) {
    // Upload failures are ignored.
    runCatching {
        sendClientInfo(
            client,
            if (includeDeviceInfo) {
                // Device details are sent only when includeDeviceInfo is true; otherwise
                // null is passed.
                mapOf(
                    "appVersion" to "1.0",
                    "appBuild" to "4",
                    "deviceModel" to sanitizeValue(Build.MODEL),
                    "osVersion" to "Android ${Build.VERSION.RELEASE}",
                    "locale" to sanitizeValue(Locale.getDefault().toLanguageTag()),
                )
            } else null,
        )
    }
}

/** Sends the client's info to the backend (POST /v1/client); null sends none of its details. */
suspend fun sendClientInfo(client: ApiClient, info: Map<String, String>?) {
    val body = JsonObject(mapOf("device" to (info?.let { JsonObject(it.mapValues { (_, v) -> JsonPrimitive(v) }) } ?: JsonNull)))
    client.request("POST", "/v1/client", body, RequestPolicy.OPTIONAL)
}

/** A device value as it is sent: printable ASCII only, trimmed, at most 64 characters. */
fun sanitizeValue(value: String): String = value.filter { it in ' '..'~' }.trim().take(64)
