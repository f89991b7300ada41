package unnamed

/**
 * The claim request under the name that the invite claim (InviteClaimTask, CoroutineAction kind 4)
 * builds it by, with the copy's continuation slot: InviteRequestLambda's variant 3, moved out as
 * InviteClaimRequest, which sends the platform when it is handed true.
 */
class ClaimInviteTask(
    @JvmField val api: ApiClient,
    @JvmField val code: String,
    @JvmField val via: String,
    continuation: Any?,
) : suspend (Boolean) -> ClaimInviteResponse {
    override suspend fun invoke(platform: Boolean): ClaimInviteResponse = InviteClaimRequest(api, code, via)(platform)
}
