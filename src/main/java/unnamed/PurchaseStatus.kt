package unnamed

/** A purchase's outcome, as PurchaseMessages.statusMessage words it. */
sealed interface PurchaseStatus

/** The backend's answer about a purchase: its state, order id, Sparks and whether this account got them. */
class PurchaseResult(
    @JvmField val state: String,
    @JvmField val orderId: String?,
    @JvmField val sparks: Int,
    @JvmField val currentAccount: Boolean,
)

class PurchaseResultStatus(@JvmField val result: PurchaseResult) : PurchaseStatus

object EarlierPurchaseFinished : PurchaseStatus

object AwaitingApproval : PurchaseStatus

object UnconfirmedPurchase : PurchaseStatus

object BillingUnavailable : PurchaseStatus

class CreditFailed(@JvmField val orderId: String?) : PurchaseStatus

object SilentStatus : PurchaseStatus

object PurchaseNotFinished : PurchaseStatus
