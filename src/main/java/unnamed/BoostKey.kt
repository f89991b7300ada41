package unnamed

import kotlinx.serialization.Serializable

/**
 * The limits of a boost, as the remote config's "boosts" section gives them: the Sparks it may
 * spend, the bid per thousand Promoted views, how long it may run, the defaults the form starts
 * with (SizeCandidateSupplier), whether earned Sparks may pay for it, the help page, and how many
 * boosts are running now.
 */
@Serializable
data class BoostKey(
    @JvmField val minAmount: Int,
    @JvmField val maxAmount: Int,
    @JvmField val maxDurationHours: Int,
    @JvmField val activeBoosts: Int = 0,
    @JvmField val minCostPerThousand: Int = 1,
    @JvmField val maxCostPerThousand: Int = minCostPerThousand,
    @JvmField val defaultAmount: Int = minAmount,
    @JvmField val defaultDurationHours: Int = 24,
    @JvmField val earningsEnabled: Boolean = false,
    @JvmField val url: String = "",
)
