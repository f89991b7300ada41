package unnamed

import kotlinx.serialization.Serializable

/**
 * Why a user is suggested, as a line of text.
 */
@Serializable
data class SuggestionReason(
    @JvmField val text: String,
)
