package unnamed

class ReferenceRequestContinuation(
    val repository: ApiRepository,
    val request: Recording,
    val kind: Int
) {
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
