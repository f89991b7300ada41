package unnamed

/** A purchase's outcome, as PurchaseMessages.statusMessage words it. */
sealed interface PurchaseStatus

/**
 * A purchase's outcome under the names SparksPurchaseManager gives it: the same objects as the
 * statuses PurchaseMessages words (Pending is AwaitingApproval's, Failed UnconfirmedPurchase's,
 * Unavailable BillingUnavailable's, Cancelled PurchaseNotFinished's, Ignored SilentStatus's; a
 * credit is a result status, a rejection a failed credit).
 */
sealed interface PurchaseOutcome : PurchaseStatus {
    /** The backend credited the purchase (or holds it, or it was refunded: the credit's status says). */
    class Credited(@JvmField val credit: SparksCredit) : PurchaseResultStatus(PurchaseResult.of(credit)), PurchaseOutcome

    /** The purchase had been credited before, to this account when the credit says granted. */
    class AlreadyCredited(@JvmField val credit: SparksCredit) : PurchaseResultStatus(PurchaseResult.of(credit)), PurchaseOutcome

    /** The backend turned the purchase down for good; reference names it for Live Support. */
    class Rejected(@JvmField val reference: String) : CreditFailed(reference), PurchaseOutcome

    object Pending : PurchaseOutcome

    object Failed : PurchaseOutcome

    object Unavailable : PurchaseOutcome

    object Cancelled : PurchaseOutcome

    object Ignored : PurchaseOutcome
}

/** The backend's answer about a purchase: its state, order id, Sparks and whether this account got them. */
class PurchaseResult(
    @JvmField val state: String,
    @JvmField val orderId: String?,
    @JvmField val sparks: Int,
    @JvmField val currentAccount: Boolean,
) {
    companion object {
        /** The purchase check's reply as the messages read it. */
        fun of(credit: SparksCredit): PurchaseResult =
            PurchaseResult(credit.status, credit.reference, credit.sparks, credit.creditedToYou)
    }
}

open class PurchaseResultStatus(@JvmField val result: PurchaseResult) : PurchaseStatus

object EarlierPurchaseFinished : PurchaseStatus

class AwaitingApproval private constructor() {
    companion object {
        @JvmField
        val INSTANCE: PurchaseStatus = PurchaseOutcome.Pending
    }
}

class UnconfirmedPurchase private constructor() {
    companion object {
        @JvmField
        val INSTANCE: PurchaseStatus = PurchaseOutcome.Failed
    }
}

class BillingUnavailable private constructor() {
    companion object {
        @JvmField
        val INSTANCE: PurchaseStatus = PurchaseOutcome.Unavailable
    }
}

open class CreditFailed(@JvmField val orderId: String?) : PurchaseStatus

class SilentStatus private constructor() {
    companion object {
        @JvmField
        val INSTANCE: PurchaseStatus = PurchaseOutcome.Ignored
    }
}

class PurchaseNotFinished private constructor() {
    companion object {
        @JvmField
        val INSTANCE: PurchaseStatus = PurchaseOutcome.Cancelled
    }
}

/** The reply of a Play purchase's check (GooglePurchaseResult) under SparksPurchaseManager's name. */
typealias SparksCredit = GooglePurchaseResult

/** A pack as the store offers it (SparksProduct) under SparksPurchaseManager's name. */
typealias SparksOffer = SparksProduct
