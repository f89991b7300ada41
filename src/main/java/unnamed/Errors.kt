package unnamed

/** The text that a screen shows for a failed call. */
object Errors {
    /** The backend's own message for an [ApiException]; otherwise a general one. */
    fun messageOf(error: Throwable): String =
        (error as? ApiException)?.message ?: "Something went wrong. Check your connection and try again."

    /** require's failure (the copy's Errors.fail). */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** check's failure. */
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun invalidState(message: String): Nothing = throw IllegalStateException(message)

    /** require's failure under exportClip's name. */
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** check's failure under exportClip's name. */
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
