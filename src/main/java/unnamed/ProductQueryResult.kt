package unnamed

/** What a store query for the Sparks products gave (PurchaseMessages.toProductQueryResult). */
sealed interface ProductQueryResult

class ProductsLoaded(@JvmField val products: List<*>) : ProductQueryResult

object ProductsUnavailable : ProductQueryResult

object ProductQueryFailed : ProductQueryResult
