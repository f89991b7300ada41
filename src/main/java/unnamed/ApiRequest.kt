/*
 * Runs two suspending API requests inside runCatching, so a failure reaches onError as a
 * user-facing message instead of being thrown; a success goes to its own callback.
 */
package unnamed

private suspend fun requestLiveStream(
    session: CohostSession,
    broadcastId: String?,
    onRefresh: (LiveStream?) -> Unit,
    onError: (String) -> Unit,
) {
    val result = runCatching { session.apiClient.getLiveStream(broadcastId) }
    if (result.isSuccess) onRefresh(result.getOrThrow())
    // Each call runs exactly one callback, because a result is either a success or a failure.
    result.exceptionOrNull()?.let { throwable -> onError(AppHelpers.userFacingErrorMessage(throwable)) }
}

private suspend fun requestOffers(
    session: CohostSession,
    requestId: String?,
    onOffers: (VideoRequestOffer?) -> Unit,
    onError: (String) -> Unit,
) {
    val result = runCatching { EffectRunner.getVideoRequestOffers(session.apiClient, requestId) }
    if (result.isSuccess) {
        // Only the offer field of the response is passed on, and the callback accepts null.
        onOffers(result.getOrThrow().fieldOrNull("offer"))
    }
    result.exceptionOrNull()?.let { throwable -> onError(AppHelpers.userFacingErrorMessage(throwable)) }
}
