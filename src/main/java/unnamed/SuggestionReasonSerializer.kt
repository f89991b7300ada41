package unnamed

import kotlinx.serialization.KSerializer

/**
 * SuggestionReason's generated serializer under the name SuggestedUserSerializer uses.
 */
object SuggestionReasonSerializer : KSerializer<SuggestionReason> by SuggestionReason.serializer()
