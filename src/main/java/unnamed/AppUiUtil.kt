package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The app's loads that the first commit makes as state machines of their own frames. */
object AppUiUtil {
    /**
     * Reads the account's Sparks (GET /v1/sparks/me) into account; on a failure the last loaded
     * account stays and only the error is set. StateCollectorContinuation is its frame: it keeps the
     * two states over the request and re-enters with nulls when the request resumes it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fetchSparkBalance(container: AppContainer?, caller: Continuation<Any?>, account: MutableState<SparksAccount?>?, error: MutableState<String?>?): Any? {
        val frame = if (caller is StateCollectorContinuation && caller.suspendFlags and Int.MIN_VALUE != 0) {
            caller.also { it.suspendFlags -= Int.MIN_VALUE }
        } else {
            StateCollectorContinuation(caller)
        }
        val outcome: Any? = when (frame.suspendFlags) {
            0 -> {
                frame.firstState = account
                frame.secondState = error
                frame.suspendFlags = 1
                try {
                    val reply = suspend { container!!.api.fetchSparksAccount() }.startCoroutineUninterceptedOrReturn(frame as Continuation<SparksAccount>)
                    if (reply === COROUTINE_SUSPENDED) return reply
                    reply
                } catch (e: Throwable) {
                    m76(e)
                }
            }
            1 -> runCatching { Checks2.throwOnFailure(frame.resumeValue) }.fold({ frame.resumeValue }, { m76(it) })
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val failure = (outcome as? m76)?.exception
        if (failure == null) {
            (frame.firstState as MutableState<Any?>).value = outcome
            (frame.secondState as MutableState<Any?>).value = null
        } else {
            (frame.secondState as MutableState<Any?>).value = AppHelpers.userFacingErrorMessage(failure)
        }
        return Unit
    }
}
