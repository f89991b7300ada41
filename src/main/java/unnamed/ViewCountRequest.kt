/*
 * Sends one optional POST through the repository's API session. Kind 0 records a profile view for
 * postId; any other kind records a boost view with postId as the token. The request can be run
 * directly or launched as a coroutine block.
 */
package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ViewCountRequest(
    val repository: ApiRepository,
    val postId: String,
    val viewerId: String?,
    val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form UserStreamsLoader launches (CoroutineLauncher.launch): the frame's continuation comes last but one. */
    constructor(repository: ApiRepository, postId: String, viewerId: String?, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(repository, postId, viewerId, kind)

    /** Run as a launched block: the request, in the launching scope. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val session = repository.api
        if (kind == 0) {
            // postId passes through ApiClient.encodePathSegment before it goes into the path; the
            // boost branch sends it unencoded in the body.
            session.request("POST", "/v1/users/${ApiClient.encodePathSegment(postId)}/profile-view", buildJsonObject {
                // A null viewerId is left out of the body entirely rather than sent as JSON null.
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
