package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject

/**
 * The graph's `billing`, under the type that the first commit's Sparks screen calls: it hands on to
 * the purchase path, SparksPurchaseManager (the catalog's packs at the store's prices, a purchase
 * for the signed-in account, and the credits it brings).
 */
class SparksBilling(val manager: SparksPurchaseManager, val api: ApiClient, val session: ConnectivityMonitor) {
    suspend fun queryProducts(
        sparks: SparksCatalog,
        products: MutableState<List<SparksProduct>?>,
        state: MutableState<ProductsState?>
    ) {
        val packs = sparks.products.mapNotNull { it as? JsonObject }.map { SparksPack.from(it) }
        when (val result = manager.refreshProducts(packs)) {
            is ProductsResult.Loaded -> @Suppress("UNCHECKED_CAST") (result.products as List<SparksProduct>).let { products.value = it }
            else -> state.value = result
        }
    }

    /** A credited purchase reads the account's balance again. */
    suspend fun observePurchases(account: MutableState<SparksAccount?>) {
        manager.credits.collect { runCatching { account.value = api.fetchSparksAccount() } }
    }

    /** Buys the pack in Play's purchase flow over the screen's activity, for the signed-in account. */
    suspend fun purchase(context: Context, product: SparksProduct): PurchaseStatus {
        var activity: Context? = context
        while (activity is ContextWrapper && activity !is Activity) activity = activity.baseContext
        if (activity !is Activity) return PurchaseOutcome.Ignored
        return manager.acknowledge(activity, product.pack.id, session.currentUser.value?.id)
    }
}
