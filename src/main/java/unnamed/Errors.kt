package unnamed

/** The text that a screen shows for a failed call. */
object Errors {
    /** The backend's own message for an [ApiException]; otherwise a general one. */
    fun messageOf(error: Throwable): String =
        (error as? ApiException)?.message ?: "Something went wrong. Check your connection and try again."
}
