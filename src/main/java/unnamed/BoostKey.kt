package unnamed

import kotlinx.serialization.Serializable

/**
 * The limits of a boost: the Sparks it may spend, how long it may run, and how many boosts are
 * running now.
 */
@Serializable
data class BoostKey(
    @JvmField val minAmount: Int,
    @JvmField val maxAmount: Int,
    @JvmField val maxDurationHours: Int,
    @JvmField val activeBoosts: Int = 0,
)
