package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the typed invite code with the backend (checkInviteCode) and puts what it says of that
 * code into the form's validation state; a null code checks nothing.
 */
class CodeValidationEffect(
    @JvmField val code: String?,
    @JvmField val container: AppContainer,
    @JvmField val validationState: MutableStateValue<Any?>,
    continuation: ra1?,
) : EffectBlock, (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { checkInviteCode(container, code) { validationState.value = it } }).startCoroutineUninterceptedOrReturn(continuation)
}
