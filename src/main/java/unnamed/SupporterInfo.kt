package unnamed

import kotlinx.serialization.Serializable

/**
 * A supporter badge: its tier ("supporter", "bronze", "silver", "gold") and colour key.
 */
@Serializable
data class SupporterInfo(
    @JvmField val tier: String,
    @JvmField val colorKey: String? = null,
)
