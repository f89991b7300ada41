package unnamed

/** What a store query for the Sparks products gave (PurchaseMessages.toProductQueryResult). */
sealed interface ProductQueryResult

/**
 * The same results under the names SparksPurchaseManager gives them: every result is one of
 * these (ProductsLoaded is a Loaded; ProductsUnavailable's and ProductQueryFailed's INSTANCE are
 * Unavailable and Failed).
 */
sealed interface ProductsResult : ProductQueryResult {
    open class Loaded(@JvmField val products: List<*>) : ProductsResult

    object Unavailable : ProductsResult

    object Failed : ProductsResult
}

class ProductsLoaded(products: List<*>) : ProductsResult.Loaded(products)

class ProductsUnavailable private constructor() {
    companion object {
        @JvmField
        val INSTANCE: ProductQueryResult = ProductsResult.Unavailable
    }
}

class ProductQueryFailed private constructor() {
    companion object {
        @JvmField
        val INSTANCE: ProductQueryResult = ProductsResult.Failed
    }
}
