package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The invite claim form's loader (kind 1): the last day to enter a code, from the invite status at
 * /v1/invites/me (a failed load leaves it unset), and the giveaway entries that entering a code
 * adds, from the remote config (invitedEntries).
 */
class ClaimStatusLoader(
    @JvmField val container: AppContainer,
    @JvmField val deadlineState: MutableStateValue<Any?>,
    @JvmField val configState: MutableStateValue<Any?>,
    @JvmField val entriesState: StateHandle<Int>,
    continuation: ra1?,
    @JvmField val kind: Byte,
) : EffectBlock, (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { load() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun load() {
        runCatching { container.api.get("/v1/invites/me", InviteMe.serializer(), RequestPolicy.REQUIRED) }
            .onSuccess { deadlineState.value = it.claimDeadline }
        entriesState.value = invitedEntries(container.api, configState.value as AppConfig)
    }
}
