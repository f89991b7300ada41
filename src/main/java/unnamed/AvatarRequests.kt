package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** The reply of the profile photo's calls: the account with its new avatarUrl. */
typealias AvatarResponse = InviteInfo

// The profile photo's calls, moved out of AppHelpers2.kt.

suspend fun uploadAvatar(client: ApiClient, bytes: ByteArray): InviteInfo {
    val serializer = AvatarResponse.serializer()
    val mediaType = "image/jpeg".toMediaType()
    val length = bytes.size
    // toRequestBody checks the offset and count against the array's size.
    val body = bytes.toRequestBody(mediaType, 0, length)
    val response = client.sendRequest("PUT", "/v1/me/avatar", body, RequestPolicy.REQUIRED, false)
    return ApiClient.decodeJson(response, serializer)
}

suspend fun deleteAvatar(client: ApiClient): InviteInfo {
    val serializer = AvatarResponse.serializer()
    val response = client.request("DELETE", "/v1/me/avatar", null, RequestPolicy.REQUIRED)
    return ApiClient.decodeJson(response, serializer)
}
