package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject

/**
 * A plain stand-in for Play Billing, the graph's `billing` that the Sparks screen calls. Play's
 * store can't be reached here, so this stand-in offers the products that the backend's Sparks
 * catalog names (the config's `sparks.products`), at the prices it holds itself, and answers every
 * purchase unpaid: the purchase doesn't finish and no Sparks are credited.
 */
class SparksBilling {
    /** The store's prices, by product id. */
    val prices = mapOf(
        "sparks_100" to "$0.99",
        "sparks_550" to "$4.99",
        "sparks_1200" to "$9.99",
        "sparks_2800" to "$19.99",
    )

    suspend fun queryProducts(
        sparks: SparksCatalog,
        products: MutableState<List<SparksProduct>?>,
        state: MutableState<ProductsState?>
    ) {
        val offers = sparks.products.mapNotNull { it as? JsonObject }.map { SparksPack.from(it) }
            .mapNotNull { pack -> prices[pack.id]?.let { SparksProduct(pack, it) } }
        when (val result = PurchaseMessages.toProductQueryResult(0, offers)) {
            is ProductsLoaded -> @Suppress("UNCHECKED_CAST") (result.products as List<SparksProduct>).let { products.value = it }
            else -> state.value = result
        }
    }

    /** The stand-in's purchases never complete, so there is nothing to report to the account. */
    suspend fun observePurchases(account: MutableState<SparksAccount?>) {
    }

    /** Every purchase is answered unpaid. */
    suspend fun purchase(context: Context, product: SparksProduct): PurchaseStatus = PurchaseOutcome.Cancelled
}
