package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.Checks2 as ResultChecks
import unnamed.SparksMeState as ApiPayload
import unnamed.m76 as FailedResult

/**
 * Loads the account's Sparks for the Send Sparks panel (SparksSupportPanel) into [result], a
 * failure into [error] as its user-facing message: id 4 of the first commit's ApiLoadCoroutine,
 * moved out (the rest of that file stays out). It runs as the panel's effect, a coroutine of the
 * first commit's own kind (dc7, as ClipboardInviteCheck is); the copy's ApiPayload is the account
 * as SparksMeState holds it, its FailedResult the failure m76 holds, its ResultChecks Checks2.
 */
class SparksAccountLoad : dc7, cw2, EffectBlock {
    /**
     * False until the request is sent; the step (s) uses it to tell the first run from a
     * resumption after suspension.
     */
    @JvmField
    var started = false

    /**
     * Set by create and cleared before the first suspending call.
     */
    @JvmField
    var scope: Any? = null

    @JvmField
    val dependencies: AppContainer

    @JvmField
    val result: MutableState<Any?>

    @JvmField
    val error: MutableState<Any?>

    constructor(
        dependencies: AppContainer,
        result: MutableState<Any?>,
        error: MutableState<Any?>,
        continuation: ra1?
    ) : super(2, continuation) {
        this.dependencies = dependencies
        this.result = result
        this.error = error
    }

    /**
     * Every call builds a fresh instance through create, so each run starts with `started` false.
     */
    override fun o(scope: Any?, continuation: Any?): Any? =
        (q(continuation as ra1?, scope) as SparksAccountLoad).s(UnitValue.INSTANCE)

    override fun q(continuation: ra1?, value: Any?): ra1 {
        val coroutine = SparksAccountLoad(dependencies, result, error, continuation)
        coroutine.scope = value
        return coroutine
    }

    /**
     * Returns COROUTINE_SUSPENDED when the request suspends; the run is then resumed with the
     * request's outcome in `value`.
     */
    override fun s(value: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = COROUTINE_SUSPENDED
        val outcome: Any
        if (started) {
            if (!started) {
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome = try {
                ResultChecks.throwOnFailure(value)
                value as ApiPayload
            } catch (e: Throwable) {
                FailedResult(e)
            }
        } else {
            ResultChecks.throwOnFailure(value)
            outcome = try {
                val apiClient = dependencies.apiClient
                scope = null
                started = true
                val loaded = ApiRoutes.fetchPayload(apiClient, this)
                if (loaded === suspended) {
                    return suspended
                }
                loaded as ApiPayload
            } catch (e: Throwable) {
                FailedResult(e)
            }
        }
        if (outcome !is FailedResult) {
            this.result.value = outcome
        }
        val failure = ResultValue.exceptionOrNull(outcome)
        if (failure != null) {
            this.error.value = ErrorMessages.userFacingErrorMessage(failure)
        }
        return unit
    }
}
