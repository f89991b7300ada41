package unnamed

/**
 * What follows a purchase's outcome (SparksPurchaseManager.grantPurchaseEntitlement): consume it in
 * the store, check it again later, or remember it as rejected.
 */
class CreditPlan(val consume: Boolean, val retry: Boolean = false, val reject: Boolean = false)
