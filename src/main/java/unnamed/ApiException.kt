package unnamed

/**
 * A failed backend call: the error [code] and [message] of the reply, and its HTTP status.
 */
class ApiException(
    val code: String,
    override val message: String,
    val statusCode: Int,
    val suspensionReason: String?,
) : Exception(message) {
    /** What the app shows for it: the reply's message. */
    val displayMessage: String
        get() = message

    /** The HTTP status under the name SparksPurchaseManager reads. */
    val status: Int
        get() = statusCode
}
