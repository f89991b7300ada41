package unnamed

import android.media.projection.MediaProjection
import com.braviza.everycord.capture.CaptureService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

// Suspend calls made the way the first commit's state machines (ClipboardInviteCheck, a dc7) make
// them: with the caller as the continuation. Each returns the value, or COROUTINE_SUSPENDED and
// then resumes the caller with it.

@Suppress("UNCHECKED_CAST")
fun <T> ApiClient.get(path: String, serializer: KSerializer<T>, policy: RequestPolicy, caller: dc7): Any? =
    suspend { get(path, serializer, policy) }.startCoroutineUninterceptedOrReturn(caller.served() as Continuation<T>)

/** The account's Sparks as SparksMeState holds them (GET /v1/sparks/me; the Send Sparks panel's load). */
@Suppress("UNCHECKED_CAST")
fun ApiClient.fetchSparksMeState(caller: dc7): Any? =
    suspend { fetchSparksMe().state() }.startCoroutineUninterceptedOrReturn(caller.served() as Continuation<SparksMeState>)

/** The flow's first value. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.firstEntry(caller: dc7): Any? =
    suspend { first() }.startCoroutineUninterceptedOrReturn(caller.served() as Continuation<T>)

/** The request's response body. */
@Suppress("UNCHECKED_CAST")
fun ApiClient.request(method: String, path: String, body: JsonObject?, policy: RequestPolicy, caller: dc7): Any? =
    suspend { request(method, path, body, policy) }.startCoroutineUninterceptedOrReturn(caller.served() as Continuation<String>)

/** Starts the capture of this plan (LiveStartContinuation kind 1). */
@Suppress("UNCHECKED_CAST")
fun CaptureService.startCapture(plan: CapturePlan, projection: MediaProjection, micGranted: Boolean, facecamGranted: Boolean, caller: dc7): Any? =
    suspend { startCapture(plan, projection, micGranted, facecamGranted) }.startCoroutineUninterceptedOrReturn(caller.served() as Continuation<Unit>)

/** Runs a first-commit coroutine body (a dc7 and cw2) with this argument and answers its result. */
suspend fun cw2.invokeWith(argument: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    @Suppress("UNCHECKED_CAST")
    o(argument, ra1.of(continuation.intercepted() as Continuation<Any?>))
}

/**
 * Runs a first-commit suspend lambda over this scope (a SuspendLambda that is a Function2, as
 * MediaExportTask's moved-out kinds are) and answers its result.
 */
suspend fun CoroutineScope.runLambda(lambda: Function2<*, *, *>): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    @Suppress("UNCHECKED_CAST")
    (lambda as Function2<Any?, Any?, Any?>).invoke(this, continuation.intercepted())
}
