package unnamed

import kotlinx.serialization.KSerializer

/**
 * SupporterInfo's generated serializer under the name SuggestedUserSerializer uses.
 */
object SupporterInfoSerializer : KSerializer<SupporterInfo> by SupporterInfo.serializer()
