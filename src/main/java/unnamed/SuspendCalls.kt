package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer

// Suspend calls made the way the first commit's state machines (ClipboardInviteCheck, a dc7) make
// them: with the caller as the continuation. Each returns the value, or COROUTINE_SUSPENDED and
// then resumes the caller with it.

@Suppress("UNCHECKED_CAST")
fun <T> ApiClient.get(path: String, serializer: KSerializer<T>, policy: RequestPolicy, caller: dc7): Any? =
    suspend { get(path, serializer, policy) }.startCoroutineUninterceptedOrReturn(caller.served() as Continuation<T>)

/** The flow's first value. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.firstEntry(caller: dc7): Any? =
    suspend { first() }.startCoroutineUninterceptedOrReturn(caller.served() as Continuation<T>)
