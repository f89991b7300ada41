package unnamed

private suspend fun requestCohostLink(
    session: CohostSession,
    link: String?,
    onRefresh: (kotlinx.serialization.json.c) -> Unit,
    onError: (String) -> Unit,
) {
    // Exactly one of onRefresh or onError runs per call.
    val result = runCatching { EffectRunner.getCohostLink(session.apiClient, link) }
    if (result.isSuccess) onRefresh(result.getOrThrow())
    result.exceptionOrNull()?.let { throwable -> onError(AppHelpers.userFacingErrorMessage(throwable)) }
}

private suspend fun requestLiveStream(
    session: CohostSession,
    broadcastId: String?,
    onRefresh: (LiveStream?) -> Unit,
    onError: (String) -> Unit,
) {
    val result = runCatching { session.apiClient.getLiveStream(broadcastId) }
    if (result.isSuccess) onRefresh(result.getOrThrow())
    result.exceptionOrNull()?.let { throwable -> onError(AppHelpers.userFacingErrorMessage(throwable)) }
}

private suspend fun checkInviteCode(
    session: CohostSession,
    code: String?,
    onChanged: (InviteState?) -> Unit,
) {
    // A null code sends no request and never calls onChanged, so the previous state stays.
    if (code == null) {
        return
    }

    val result = runCatching {
        // The code is path-encoded so characters like a slash cannot change the route.
        session.apiClient.get(
            "/v1/invites/codes/${ApiClient.encodePathSegment(code)}",
            InviteCodeResponse.serializer(),
            AuthRequirement.OPTIONAL,
        )
    }
    result
        .onSuccess { response ->
            val user = response.inviter
            onChanged(
                when {
                    // The own-code check comes first, so your own code is rejected even when an
                    // inviter is returned.
                    response.isOwnCode ->
                        InviteState(code, "That’s your own invite code.", false)
                    // A missing inviter is reported as a nonexistent code.
                    user == null ->
                        InviteState(
                            code,
                            "That invite code doesn’t exist. Check it and try again.",
                            false,
                        )
                    else -> {
                        val name = user.displayName()
                        // Only this branch marks the code valid.
                        InviteState(code, "Invited by $name (@${user.username})", true)
                    }
                },
            )
        }
        .onFailure { error ->
            onChanged(InviteState(code, AppHelpers.userFacingErrorMessage(error), false))
        }
}

private suspend fun requestOffers(
    session: CohostSession,
    requestId: String?,
    onOffers: (VideoRequestOffer?) -> Unit,
    onError: (String) -> Unit,
) {
    val result = runCatching { EffectRunner.getVideoRequestOffers(session.apiClient, requestId) }
    if (result.isSuccess) {
        // onOffers gets null when the response has no offer.
        onOffers(result.getOrThrow().fieldOrNull("offer"))
    }
    result.exceptionOrNull()?.let { throwable -> onError(AppHelpers.userFacingErrorMessage(throwable)) }
}
