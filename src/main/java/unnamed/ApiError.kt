package unnamed

/** A JSON post that the backend refused (MediaTypeFactory.postJson): [code] is the reply's HTTP status. */
class ApiError(
    val code: Int,
    override val message: String,
    cause: Throwable?,
) : Exception(message, cause)
