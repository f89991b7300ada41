package unnamed

import kotlinx.coroutines.launch

class ReferenceRequestContinuation(
    val repository: ApiRepository,
    val request: Recording,
    val kind: Int
) {
    /** SwitchingAction's post and unpost (kinds 0 and 1): the recording as Payload, the copy's continuation (null) and the kind. */
    constructor(repository: ApiRepository, request: Payload, continuation: kotlin.coroutines.Continuation<*>?, kind: Byte) :
        this(repository, request as Recording, kind.toInt())

    /**
     * Runs this request in scope (ViewResolver.launchCoroutine): busy holds true until it ends,
     * error the failure's user-facing message, null once it succeeds.
     */
    fun launch(scope: kotlinx.coroutines.CoroutineScope, busy: androidx.compose.runtime.MutableState<Any?>, error: androidx.compose.runtime.MutableState<Any?>): kotlinx.coroutines.Job {
        busy.value = true
        return scope.launch {
            runCatching { invoke() }
                .onSuccess { error.value = null }
                .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
            busy.value = false
        }
    }

    suspend operator fun invoke() {
        val session = repository.api
        // Any kind other than 0 or 1 deletes the recording.
        when (kind) {
            0 -> session.postRecording(request.id)
            1 -> session.unpostRecording(request.id)
            else -> session.deleteRecording(request.id)
        }
    }
}
