/*
 * Sells Sparks one-time products through the Play Billing library and turns each paid purchase
 * into a server-side credit. acknowledge launches the billing flow and waits on activePurchase,
 * which the billing client's purchases listener completes; a PURCHASED result goes through
 * verifyAndAcknowledgePurchase, which shares one delivery job per purchase token through
 * resolvedPurchases. Each delivery runs grantPurchaseEntitlement, which redeems the token with the
 * api, emits credits, consumes the token, records awaiting or rejected purchase keys in
 * SharedPreferences and may arm a delayed retry. schedulePurchaseVerification and
 * recoverVerifiedPurchases re-query owned purchases and restart their deliveries, folding
 * overlapping requests into one loop. queryProductDetails must have filled productDetails before
 * acknowledge can sell a product.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.braviza.everycord.EveryCordApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import unnamed.PurchaseMessages as Sparks

class SparksPurchaseManager(
    val app: EveryCordApp,
    val api: ApiClient,
    val connectivity: ConnectivityMonitor,
    val config: StateFlow<AppConfig>,
    val scope: CoroutineScope,
) {
    /**
     * Non-null only while acknowledge waits on a billing flow, and it also stops a second flow
     * from starting; the pair holds the listener's response code and purchases.
     */
    var activePurchase: CompletableDeferred<Pair<Int, List<Purchase>>>? = null

    /**
     * Product of the flow in progress; resolvedPurchases reads it to mark whether a delivery
     * belongs to that flow.
     */
    var pendingProductId: String? = null

    /**
     * True while a verification loop runs; a request arriving meanwhile sets syncQueued, so the
     * running loop makes one more pass instead of a second loop starting.
     */
    var syncRunning = false

    var syncQueued = false

    /**
     * At most one delayed retry is pending; retryIndex selects its delay from Sparks.retryDelays
     * and returns to 0 only after a credited purchase is consumed.
     */
    var retryJob: Job? = null

    var retryIndex = 0

    var isConnected = false

    /**
     * Built on first use. The listener completes the deferred that acknowledge awaits and passes
     * an empty list when the library gives null purchases; pending purchases are enabled for
     * one-time products, so PENDING states can come back.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(app)
            .setListener { result, purchases ->
                activePurchase?.complete(result.responseCode to purchases.orEmpty())
            }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    /**
     * Holds the "awaiting" and "rejected" sets of purchase keys plus the "rejectedVersion" int
     * that guards the rejected set.
     */
    val prefs: SharedPreferences =
        app.getSharedPreferences("sparks_billing", Context.MODE_PRIVATE)

    val messageChannel = Channel<Any>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each message to only one collector, even when several collect.
     */
    val messages = messageChannel.receiveAsFlow()

    /**
     * The extra buffer lets tryEmit in grantPurchaseEntitlement succeed without suspending while
     * there is room; when it is full behind a slow subscriber, tryEmit returns false and that
     * credit event is dropped.
     */
    val creditEvents = MutableSharedFlow<SparksCredit>(extraBufferCapacity = 8)

    val credits: SharedFlow<SparksCredit> = creditEvents

    /**
     * Stays null until refreshProducts gets Loaded or Unavailable; a Failed result keeps the
     * previous value.
     */
    val sparksAvailableState = MutableStateFlow<Boolean?>(null)

    val sparksAvailable: StateFlow<Boolean?> = sparksAvailableState

    /** Product details of the sparks products, keyed by product id. */
    val productDetails = HashMap<String, ProductDetails>()

    /** Running deliveries, keyed by purchase token. */
    val deliveries = HashMap<String, Delivery>()

    /** Finished delivery outcomes nobody awaited yet, keyed by purchase token. */
    val completedOutcomes = HashMap<String, PurchaseOutcome>()

    val purchaseMutex = Mutex()

    /**
     * Serialises startConnection, so callers of connect that arrive together share one connection
     * attempt.
     */
    val connectionMutex = Mutex()

    /**
     * A result that a delivery finished with nobody waiting is returned once and then forgotten.
     * Otherwise the caller joins or starts the delivery for the token and counts as a waiter while
     * it awaits, which tells the delivery not to park its outcome in completedOutcomes; the
     * finally lowers the count even on cancellation.
     */
    suspend fun verifyAndAcknowledgePurchase(purchase: Purchase): PurchaseOutcome {
        completedOutcomes.remove(purchase.purchaseToken)?.let { return it }
        val delivery = resolvedPurchases(purchase)
        delivery.waiters++
        try {
            return delivery.job.await()
        } finally {
            delivery.waiters--
        }
    }

    /**
     * Returns purchase keys, not raw tokens, as addAwaiting stores them; an empty set when nothing
     * was ever written.
     */
    fun pendingActivations(): Set<String> {
        val stringSet = prefs.getStringSet("awaiting", null)
        return stringSet ?: emptySet()
    }

    suspend fun acknowledge(activity: Activity, productId: String, accountId: String?): PurchaseOutcome {
        var outcome: PurchaseOutcome = PurchaseOutcome.Ignored
        if (accountId == null) return outcome
        val obfuscatedAccountId = accountId.trim().takeIf { it.length in 1..64 } ?: return outcome
        val details = productDetails[productId]
        if (details == null || activePurchase != null) return outcome
        if (!isBillingReady()) return outcome

        // The deferred is registered before the launch so that the listener callback, which may
        // follow the launch immediately, finds it.
        val purchaseResult = CompletableDeferred<Pair<Int, List<Purchase>>>().also { activePurchase = it }
        pendingProductId = productId
        var responseCode: Int? = null
        try {
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
            // The offer token is set only when the product has a one-time offer that carries a
            // token.
            details.oneTimePurchaseOfferDetails?.offerToken?.let { productParams.setOfferToken(it) }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
                .setObfuscatedAccountId(obfuscatedAccountId)
                .build()
            val launchCode = billingClient.launchBillingFlow(activity, flowParams).responseCode
            // When the launch itself fails, its code stands in for the listener result and the
            // deferred is not awaited.
            val (code, purchases) = if (launchCode != BillingClient.BillingResponseCode.OK) {
                launchCode to emptyList()
            } else {
                purchaseResult.await()
            }
            responseCode = code
            when (code) {
                BillingClient.BillingResponseCode.OK -> {
                    // Only the purchase that contains the requested product is handled; other
                    // purchases in the same update are ignored here.
                    val purchase = purchases.firstOrNull { it.products.contains(productId) }
                    val handled = if (purchase != null) {
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> verifyAndAcknowledgePurchase(purchase)
                            Purchase.PurchaseState.PENDING -> {
                                addAwaiting(purchase.purchaseToken)
                                PurchaseOutcome.Pending
                            }
                            else -> outcome
                        }
                    } else {
                        null
                    }
                    // An OK result that carried no matching purchase falls back to querying owned
                    // purchases through recoverPurchase.
                    outcome = handled ?: recoverPurchase(productId)
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> outcome = PurchaseOutcome.Cancelled
                // The owned purchase is recovered; when the server reports it as already credited
                // and granted, the result becomes AlreadyCredited so callers can tell it apart
                // from a fresh credit.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    val recovered = recoverPurchase(productId)
                    val credit = (recovered as? PurchaseOutcome.Credited)?.credit
                    outcome = if (credit != null && credit.status == "already_credited" && credit.granted) {
                        PurchaseOutcome.AlreadyCredited(credit)
                    } else {
                        recovered
                    }
                }
            }
            return outcome
        } finally {
            // Runs on every exit, cancellation included, so the next acknowledge can start;
            // clearing completedOutcomes stops outcomes left by this flow from being returned
            // later.
            activePurchase = null
            pendingProductId = null
            completedOutcomes.clear()
            val code = responseCode
            // Any code other than OK, USER_CANCELED or ITEM_ALREADY_OWNED starts a background pass
            // over owned purchases; responseCode stays null when an exception came before any code
            // was read, and then nothing is scheduled.
            if (code != null &&
                code != BillingClient.BillingResponseCode.OK &&
                code != BillingClient.BillingResponseCode.USER_CANCELED &&
                code != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
            ) {
                schedulePurchaseVerification()
            }
        }
    }

    fun isSparksAvailable(): Boolean {
        // Needs both a network and a config with the sparks feature and at least one item.
        return connectivity.hasNetwork() && hasActiveSparks(config.value)
    }

    suspend fun isBillingReady(): Boolean {
        return connect() == BillingClient.BillingResponseCode.OK
    }

    /**
     * The fast path skips the lock; readiness is checked again inside it because another caller
     * may have connected while this one waited. The setup callback resumes only while the
     * continuation is active, since the 20000 ms timeout may already have cancelled it, and a
     * timeout yields SERVICE_UNAVAILABLE.
     */
    suspend fun connect(): Int {
        if (billingClient.isReady) {
            return BillingClient.BillingResponseCode.OK
        }
        return connectionMutex.withLock {
            if (billingClient.isReady) {
                BillingClient.BillingResponseCode.OK
            } else {
                withTimeoutOrNull(20000L) {
                    suspendCancellableCoroutine<Int> { continuation ->
                        billingClient.startConnection(object : BillingClientStateListener {
                            override fun onBillingSetupFinished(result: BillingResult) {
                                if (continuation.isActive) {
                                    continuation.resume(result.responseCode)
                                }
                            }

                            override fun onBillingServiceDisconnected() {
                            }
                        })
                    }
                } ?: BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
            }
        }
    }

    /**
     * False when billing cannot connect or the consume call answers anything but OK.
     */
    suspend fun consumePurchaseToken(purchaseToken: String): Boolean {
        if (!isBillingReady()) {
            return false
        }
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        return billingClient.consumePurchase(params).billingResult.responseCode ==
            BillingClient.BillingResponseCode.OK
    }

    /**
     * Keeps one delivery per token, so repeated calls while it runs return the same Delivery. The
     * job starts lazily so that the lateinit delivery is assigned before the body reads its
     * waiters. When it finishes, the job removes its entry, and with no waiter left it parks the
     * outcome in completedOutcomes for the next verifyAndAcknowledgePurchase.
     */
    fun resolvedPurchases(purchase: Purchase): Delivery {
        val token = purchase.purchaseToken
        deliveries[token]?.let { return it }

        lateinit var delivery: Delivery
        val job = scope.async(start = CoroutineStart.LAZY) {
            val outcome = grantPurchaseEntitlement(purchase)
            deliveries.remove(token)
            if (delivery.waiters == 0) {
                completedOutcomes[token] = outcome
            }
            outcome
        }
        val productId = pendingProductId
        // The flag is true only when the purchase contains the product of the flow in progress.
        delivery = Delivery(job, productId != null && purchase.products.contains(productId))
        deliveries[token] = delivery
        job.start()
        return delivery
    }

    suspend fun refreshProducts(products: List<SparksPack>): ProductsResult {
        val result = queryProductDetails(products)
        when (result) {
            is ProductsResult.Loaded -> {
                sparksAvailableState.value = true
            }
            ProductsResult.Unavailable -> {
                sparksAvailableState.value = false
            }
            ProductsResult.Failed -> {
            }
        }
        return result
    }

    /**
     * Takes the first owned in-app purchase containing productId: PURCHASED goes through a
     * delivery and PENDING is recorded as awaiting. A failed query, no match or any other state
     * gives Ignored.
     */
    suspend fun recoverPurchase(productId: String): PurchaseOutcome {
        val ignored = PurchaseOutcome.Ignored
        val queryResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        if (queryResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return ignored
        }
        val matchedPurchase = queryResult.purchasesList.firstOrNull { purchase ->
            purchase.products.contains(productId)
        } ?: return ignored
        val outcome: PurchaseOutcome? = when (matchedPurchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> verifyAndAcknowledgePurchase(matchedPurchase)
            Purchase.PurchaseState.PENDING -> {
                addAwaiting(matchedPurchase.purchaseToken)
                PurchaseOutcome.Pending
            }
            else -> ignored
        }
        return outcome ?: ignored
    }

    /**
     * Runs only with network, the sparks feature and connected billing. Example: rejected {A,B}
     * and owned {B,C} give stillRejected {B}; the sizes differ, so {B} is written back, B is
     * skipped and C is delivered if it is PURCHASED.
     */
    suspend fun recoverVerifiedPurchases() {
        if (!isSparksAvailable()) {
            return
        }
        if (!isBillingReady()) {
            return
        }
        val queryResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        if (queryResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchases = queryResult.purchasesList
            // Keys come from Sparks.purchaseKey, the same form in which addAwaiting and rejections
            // store them, so the sets compare directly.
            val ownedKeys = purchases.map { Sparks.purchaseKey(it.purchaseToken) }.toSet()

            // Forget rejections and awaiting entries of purchases that are no longer owned.
            val rejected = (if (prefs.getInt("rejectedVersion", 0) == 4) {
                // The stored set counts only when rejectedVersion equals 4; otherwise it is
                // treated as empty.
                prefs.getStringSet("rejected", null)
            } else {
                null
            }) ?: emptySet()
            val stillRejected = rejected.intersect(ownedKeys)
            if (stillRejected.size != rejected.size) {
                prefs.edit().putInt("rejectedVersion", 4).putStringSet("rejected", stillRejected).apply()
            }
            val awaiting = pendingActivations()
            val stillAwaiting = awaiting.intersect(ownedKeys)
            if (stillAwaiting.size != awaiting.size) {
                prefs.edit().putStringSet("awaiting", stillAwaiting).apply()
            }

            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    sparksProductId(purchase) != null
                ) {
                    if (!stillRejected.contains(Sparks.purchaseKey(purchase.purchaseToken))) {
                        // Deliveries are started but not awaited; their outcomes, with nobody
                        // waiting, land in completedOutcomes.
                        resolvedPurchases(purchase)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when Sparks is unavailable. syncQueued is cleared at the start of each pass, so
     * any number of requests during a pass cause exactly one more pass, and the finally resets
     * syncRunning even when a pass throws.
     */
    fun schedulePurchaseVerification() {
        if (!isSparksAvailable()) {
            return
        }
        if (syncRunning) {
            syncQueued = true
            return
        }
        syncRunning = true
        scope.launch {
            try {
                do {
                    syncQueued = false
                    recoverVerifiedPurchases()
                } while (syncQueued)
            } finally {
                syncRunning = false
            }
        }
    }

    /**
     * Only distinct ids starting with "sparks_" are queried, and an empty list returns Unavailable
     * without connecting. Connect or query failures map through Sparks.productsResult with no
     * offers. Offers keep packs with a positive amount, one per id, that have a non-blank price,
     * sorted by ascending amount. Example: sparks_b (50), sparks_a (10) and other_x give
     * [sparks_a, sparks_b].
     */
    suspend fun queryProductDetails(products: List<SparksPack>): ProductsResult {
        val productIds = products.map { it.id }.filter { it.startsWith("sparks_") }.distinct()
        if (productIds.isEmpty()) {
            return ProductsResult.Unavailable
        }
        val connectCode = connect()
        if (connectCode != BillingClient.BillingResponseCode.OK) {
            return Sparks.productsResult(connectCode, emptyList())
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            })
            .build()
        val result = billingClient.queryProductDetails(params)
        val code = result.billingResult.responseCode
        if (code != BillingClient.BillingResponseCode.OK) {
            return Sparks.productsResult(code, emptyList())
        }

        val prices = HashMap<String, String>()
        for (details in result.productDetailsList ?: emptyList()) {
            val offer = details.oneTimePurchaseOfferDetails
            val productId = details.productId
            if (offer != null) {
                // Products without a one-time offer or price are not stored, so acknowledge will
                // refuse them; earlier entries are replaced, never removed here.
                val price = offer.formattedPrice ?: continue
                productDetails[productId] = details
                prices[productId] = price
            }
        }

        val offers = products
            .filter { it.id.startsWith("sparks_") && it.amount > 0 }
            .distinctBy { it.id }
            .mapNotNull { product ->
                prices[product.id]?.takeUnless { it.isBlank() }?.let { SparksOffer(product, it) }
            }
        return Sparks.productsResult(code, offers.sortedWith(compareBy { it.product.amount }))
    }

    /**
     * Writes a new set instead of changing the one that getStringSet returned, and skips the write
     * when the key is already present.
     */
    fun addAwaiting(purchaseToken: String) {
        val key = Sparks.purchaseKey(purchaseToken)
        val pending = pendingActivations()
        if (!pending.contains(key)) {
            prefs.edit().putStringSet("awaiting", pending + key).apply()
        }
    }

    /**
     * Returns Ignored when no product starts with "sparks_", and Failed when Sparks is
     * unavailable.
     */
    suspend fun grantPurchaseEntitlement(purchase: Purchase): PurchaseOutcome {
        val productId = sparksProductId(purchase) ?: return PurchaseOutcome.Ignored
        if (!isSparksAvailable()) {
            return PurchaseOutcome.Failed
        }

        val outcome: PurchaseOutcome = try {
            val credit = api.redeemSparks(productId, purchase.purchaseToken)
            if (credit.status == "pending") PurchaseOutcome.Pending else PurchaseOutcome.Credited(credit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The reference uses the trimmed order id, or the purchase key when the order id is
            // missing or blank.
            val reference = w67.I0(
                purchase.orderId?.trim()?.takeIf { it.isNotEmpty() }
                    ?: Sparks.purchaseKey(purchase.purchaseToken)
            )
            if (e is ApiException) {
                // A 422 with "transaction_rejected" or any 400 gives Rejected, a 503 with
                // "unavailable" gives Unavailable, and every other error gives Failed.
                if (e.status == 422 && e.code == "transaction_rejected") {
                    PurchaseOutcome.Rejected(reference)
                } else if (e.status == 400) {
                    PurchaseOutcome.Rejected(reference)
                } else if (e.status == 503 && e.code == "unavailable") {
                    PurchaseOutcome.Unavailable
                } else {
                    PurchaseOutcome.Failed
                }
            } else {
                PurchaseOutcome.Failed
            }
        }

        if (outcome is PurchaseOutcome.Credited) {
            // The credit is emitted before the token is consumed, whatever the consume result.
            creditEvents.tryEmit(outcome.credit)
        }
        if (outcome == PurchaseOutcome.Pending ||
            outcome == PurchaseOutcome.Failed ||
            outcome == PurchaseOutcome.Unavailable
        ) {
            // Pending, Failed and Unavailable purchases are kept as awaiting until a later pass
            // prunes or resolves them.
            addAwaiting(purchase.purchaseToken)
        }

        // The token is consumed only when the server's credit asks for it; Failed and Unavailable
        // ask for a retry, and Rejected asks to record a rejection.
        val plan = when (outcome) {
            is PurchaseOutcome.Credited -> CreditPlan(outcome.credit.consume)
            is PurchaseOutcome.AlreadyCredited -> CreditPlan(outcome.credit.consume)
            PurchaseOutcome.Failed, PurchaseOutcome.Unavailable -> CreditPlan(false, retry = true)
            is PurchaseOutcome.Rejected -> CreditPlan(false, reject = true)
            PurchaseOutcome.Pending, PurchaseOutcome.Cancelled, PurchaseOutcome.Ignored -> CreditPlan(false)
        }

        // Starts true so that a plan without consumption does not count as a failed consume; a
        // failed consume arms a retry below.
        var consumed = true
        if (plan.consume) {
            consumed = consumePurchaseToken(purchase.purchaseToken)
        }
        if (outcome is PurchaseOutcome.Credited && consumed) {
            retryIndex = 0
        }

        if (plan.reject) {
            val token = purchase.purchaseToken
            // A set stored under any version other than 4 is discarded and replaced by one holding
            // just this key.
            val rejected = (if (prefs.getInt("rejectedVersion", 0) == 4) {
                prefs.getStringSet("rejected", null)
            } else {
                null
            }) ?: emptySet()
            prefs.edit()
                .putInt("rejectedVersion", 4)
                .putStringSet("rejected", rejected + Sparks.purchaseKey(token))
                .apply()
        }

        // Retry the verification later with increasing delays until the list runs out.
        if (plan.retry || !consumed) {
            val delays = Sparks.retryDelays
            // Each retry uses the next delay; once retryIndex reaches the list size, no further
            // retry is armed until a consumed credit resets it. retryJob is cleared before the
            // pass so that a later failure can arm another retry.
            if (retryJob == null && retryIndex < delays.size) {
                val delayMs = delays[retryIndex++]
                retryJob = scope.launch {
                    delay(delayMs)
                    retryJob = null
                    schedulePurchaseVerification()
                }
            }
        }
        return outcome
    }

    /** The companion's checks as MappingCollector calls them, on the manager. */
    fun hasActiveSparks(config: AppConfig): Boolean = Companion.hasActiveSparks(config)

    @JvmName("activeSparksPurchasesOf")
    fun activeSparksPurchases(config: AppConfig): List<Any?> = getActiveSparksPurchaseTokens(config)

    /** Whether Sparks can be bought here, under the name SupporterBadges reads (null until the products load). */
    @JvmField
    val purchaseStatusOut: StateFlow<Boolean?> = sparksAvailableState

    companion object {

        /**
         * Unlike getActiveSparksPurchaseTokens, this ignores the rollout.
         */
        fun hasActiveSparks(config: AppConfig): Boolean {
            return config.hasFeature("sparks") &&
                !(config.sparks?.items ?: emptyList()).isEmpty()
        }

        /**
         * Null when the purchase holds no product starting with "sparks_".
         */
        fun sparksProductId(purchase: Purchase): String? {
            return purchase.products.firstOrNull { productId -> productId.startsWith("sparks_") }
        }

        /** getActiveSparksPurchaseTokens under the name SupporterBadges calls. */
        @JvmStatic
        fun activeSparksPurchases(config: AppConfig): List<Any?> = getActiveSparksPurchaseTokens(config)

        /**
         * Returns the items only when the feature is on, the list is non-empty and the rollout is
         * active; a null rollout counts as inactive because of the == true check.
         */
        fun getActiveSparksPurchaseTokens(config: AppConfig): List<Any?> {
            val sparks = config.sparks
            if (config.hasFeature("sparks") &&
                sparks != null &&
                sparks.items.isNotEmpty() &&
                sparks.rollout?.isActive() == true
            ) {
                return sparks.items
            }
            return emptyList()
        }
    }
}
