package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Claiming a friend's invite code: POST /v1/invites/claim with the code, where it came from (via)
 * and, when the caller passes true, the platform. Moved out of InviteRequestLambda (its variant 3).
 */
class InviteClaimRequest(val captured: ApiClient, val secondState: String, val owner: String) {
    var force: Boolean = false

    suspend operator fun invoke(arg: Any?): ClaimInviteResponse {
        // The argument must be a Boolean. It replaces force before the body is built, so
        // "platform" is sent only when the caller passes true.
        force = arg as Boolean
        val tm1 = captured
        val serializer = ClaimInviteResponse.serializer()
        val s = secondState
        val s1 = owner
        val body = buildJsonObject {
            put("code", s)
            put("via", s1)
            if (force) {
                put("platform", "android")
            }
        }
        // The decoded claim response. The request requires authentication.
        return ApiClient.decodeJson(tm1.request("POST", "/v1/invites/claim", body, RequestPolicy.REQUIRED), serializer)
    }
}

/**
 * The backend's answer to a claim: the claim as it now stands, and its inviter (the person, as the
 * claim, InviteClaimTask, reads it).
 */
@Serializable
class ClaimInviteResponse(
    @Serializable(with = InviteClaimSerializer::class) val claim: InviteClaimDetails? = null,
    val inviter: ClaimInviter? = null,
)
