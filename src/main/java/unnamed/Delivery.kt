package unnamed

import kotlinx.coroutines.Deferred

/**
 * A purchase's delivery to the backend while it runs (SparksPurchaseManager.resolvedPurchases): its
 * job, whether it is the purchase of the billing flow in progress, and how many callers await its
 * outcome (none at the end, and the outcome is kept for a later caller).
 */
class Delivery(val job: Deferred<PurchaseOutcome>, val forActiveFlow: Boolean) {
    var waiters = 0
}
