package unnamed

import kotlinx.serialization.Serializable

/**
 * The body of a failed backend call.
 */
@Serializable
class ApiErrorResponse(val error: Error? = null) {
    @Serializable
    class Error(
        val code: String? = null,
        val message: String? = null,
        val suspensionReason: String? = null,
    )
}
