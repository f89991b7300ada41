/*
 * Runs the screen for buying Sparks: it loads the signed-in account's balance, asks the billing
 * for the catalog's packs at the store's prices, and starts a purchase when a pack row is tapped.
 * The pieces share Compose state held in SparksScreen. loadSparksAccount fills account and error.
 * loadProducts, through SparksBilling.queryProducts, fills products or productsState.
 * purchaseSparks sets selectedProduct for the span of one purchase, then purchaseMessage with its
 * outcome. Products are requested only after the account has loaded and is enabled, and every
 * resume reloads the account. The rest of the file holds the account and pack models, the account
 * response's parsing, the catalog's payment view and small shared composables.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Buying Sparks at "getSparks?need={need}&purpose={purpose}" (NavRouteContent kind 15): the
// balance, the packs at the store's prices and a purchase, both through the graph's billing (the
// purchase path, SparksPurchaseManager), and a purchase's outcome in PurchaseMessages' words. SparksScreen, loadSparksAccount, loadProducts and SparksPackRow are
// moved out of FetchHelper.kt; the pieces that they call and the first commit lacks are written
// below them.

@Composable
fun SparksScreen(navigator: ComposeModifier, requiredSparks: Int, purpose: String) {
    // The context is also handed to purchases and to link opening, because billing.purchase
    // unwraps it to find the Activity the store flow needs.
    val context = LocalContext.current
    val container = appContainer(context)
    val billing = container.billing
    val scope = rememberCoroutineScope()
    val config = container.appConfig.collectAsState()
    val user = container.session.currentUser.collectAsState()
    // sparks is the config's catalog and may be null. The body then shows the "not available right
    // now" message instead of the packs.
    val sparks = config.value.sparks
    // Purchases count as available only when the feature is on, at least one product is
    // configured and payments report as available.
    val available = if (config.value.isFeatureEnabled("sparks")) {
        // payments comes from the catalog's Google Play products, so a catalog without any reports
        // no payments, and purchases count as unavailable.
        val payments = sparks?.payments
        sparks != null && sparks.products.isNotEmpty() && payments != null && payments.isAvailable()
    } else {
        false
    }
    // While account is null, error decides between the loading indicator and the retry state in
    // the body.
    val account = remember { mutableStateOf<SparksAccount?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // loadProducts clears both products and productsState, then queryProducts fills one of them:
    // the list on a Loaded result, or the state for any other result.
    val products = remember { mutableStateOf<List<SparksProduct>?>(null) }
    val productsState = remember { mutableStateOf<ProductsState?>(null) }
    // selectedProduct holds the id of the pack being bought. It is set in purchaseSparks and
    // cleared when that purchase's coroutine ends. While it is set, the progress dialog shows,
    // every row is disabled and back does nothing.
    val selectedProduct = remember { mutableStateOf<String?>(null) }
    // Cleared when a purchase starts and set to the worded status when it ends. It is shown above
    // the pack list.
    val purchaseMessage = remember { mutableStateOf<String?>(null) }
    // This is saved across recreation, so a purchase started before leaving the screen is
    // still tracked on resume.
    val awaitingPurchase = rememberSaveable { mutableStateOf(false) }
    // The account is reloaded whenever the signed-in user id changes, including a change to or
    // from null.
    LaunchedEffect(user.value?.id) { loadSparksAccount(container, account, error) }
    // Every resume reloads the account in the screen's scope, so a balance changed while the
    // screen was in the background is read again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        refreshAfterResume(scope, awaitingPurchase, navigator, container, account, error)
    }
    val currentAccount = account.value
    // Keyed on loaded, this effect runs when the account first appears or its flag changes.
    // Accounts parsed by fetchSparksAccount always have loaded true, so in practice the key moves
    // only from null to true.
    LaunchedEffect(currentAccount?.loaded) { finishPendingPurchase(currentAccount, navigator, awaitingPurchase) }
    // ready needs all three: an account, enabled, and loaded.
    val ready = currentAccount != null && currentAccount.enabled && currentAccount.loaded
    // Products are requested only once the account is enabled and loaded. A change in
    // availability requests them again.
    LaunchedEffect(ready, available) {
        if (ready) {
            // loadProducts only launches the query in the remembered scope and returns, so this
            // effect does not wait for the store.
            loadProducts(available, scope, productsState, products, billing, sparks!!)
        }
    }
    // Runs for as long as the screen is composed. Each credit the purchase manager emits reloads
    // the account through observePurchases.
    LaunchedEffect(Unit) { billing.observePurchases(account) }
    // The progress dialog is shown while any product is selected, and its dismiss action does
    // nothing.
    PurchaseProgressDialog(selectedProduct.value != null, onDismiss = {})
    // For example, purpose "boost" with requiredSparks 300 gives "Get Sparks to boost". The same
    // purpose with 0 gives plain "Get Sparks".
    val title = if (purpose == "boost" && requiredSparks > 0) "Get Sparks to boost" else "Get Sparks"
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background, RectangleShape)) {
        // Back does nothing while a purchase runs; see leaveSparks.
        TopBar(title, onBack = { leaveSparks(navigator, selectedProduct) })
        // The sign-in check comes before the feature check, so a signed-out user sees the sign-in
        // prompt even when Sparks are off.
        if (user.value == null) {
            EmptyState("Sign in to get Sparks.", action = { SignInButton(navigator) })
        } else if (config.value.isFeatureEnabled("sparks") && sparks != null) {
            Column(
                Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                if (currentAccount == null) {
                    if (error.value == null) {
                        LoadingIndicator()
                    } else {
                        EmptyState(
                            "Couldn't load your Sparks",
                            error.value,
                            action = { RetryButton(onClick = { scope.launch { loadSparksAccount(container, account, error) } }) }
                        )
                    }
                } else {
                    // The error is passed on even while an account is shown, so a failed reload's
                    // message appears above the current data.
                    ErrorBanner(error.value)
                    if (currentAccount.enabled) {
                        // An enabled account that is not yet loaded shows the indicator in place
                        // of the balance and packs.
                        if (!currentAccount.loaded) {
                            LoadingIndicator()
                        } else {
                            val cardShape = RoundedCornerShape(14.dp)
                            Row(
                                Modifier.fillMaxWidth().clip(cardShape).background(colors.iconBackground, RectangleShape)
                                    .border(1.dp, colors.border, cardShape).padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(AppIcons.spark, null, Modifier.size(26.dp), tint = colors.highlight)
                                Spacer(Modifier.width(10.dp))
                                val balance = currentAccount.balance()
                                // The first commit's formatSparks: "1,234 Sparks", "1 Spark".
                                val balanceText = "Your balance: " + formatSparks(balance)
                                Text(balanceText, fontWeight = FontWeight.SemiBold, style = LocalAppTypography.current.title)
                            }
                            // The needed line needs both a positive requirement and a non-empty
                            // purpose. A requirement given with an empty purpose shows no line.
                            if (requiredSparks > 0 && purpose.isNotEmpty()) {
                                Text(SparkText.needed(requiredSparks), fontWeight = FontWeight.SemiBold, style = LocalAppTypography.current.title)
                            }
                            Text(
                                if (purpose == "boost")
                                    "Use Sparks to boost your streams and clips into Promoted spots. Sparks a boost doesn't use come back when it ends."
                                else
                                    "Send Sparks in live chat to support streamers. Your message is highlighted, and bigger amounts can stay pinned longer.",
                                color = colors.textSecondary
                            )
                            val message = purchaseMessage.value
                            if (message != null) {
                                InfoCard { Text(message) }
                            }
                            val productList = products.value
                            // The product states are checked in order. Unavailable shows a notice,
                            // and any other non-null state shows the retry card. A null list shows
                            // the loading card, and only otherwise are the rows drawn.
                            if (productsState.value == ProductsResult.Unavailable) {
                                InfoCard(content = SparksContent.unavailableNotice)
                            } else if (productsState.value != null) {
                                InfoCard {
                                    ProductsRetryContent(scope, container, available, billing, sparks, productsState, products)
                                }
                            } else if (productList == null) {
                                InfoCard(content = SparksContent.loadingNotice)
                            } else {
                                // Suggest the smallest pack covering the requirement, else the largest pack.
                                val suggestedId = if (requiredSparks > 0) {
                                    // Packs with no sparks or an empty id are never suggested.
                                    val packs = productList.map { it.pack }.filter { it.sparks > 0 && it.id.isNotEmpty() }
                                    // This picks the smallest pack that covers the
                                    // requirement, otherwise the largest pack. For example,
                                    // with packs of 100, 500 and 1000, a requirement of 300
                                    // suggests 500 and a requirement of 2000 suggests 1000.
                                    val pack = packs.filter { it.sparks >= requiredSparks }.minByOrNull { it.sparks }
                                        ?: packs.maxByOrNull { it.sparks }
                                    // pack is null only when no pack passes the filter. Then no
                                    // row is marked as suggested.
                                    pack?.id
                                } else {
                                    null
                                }
                                // Each row is suggested when its id matches, and shows a spinner
                                // when it is the selected one. It is enabled only while nothing is
                                // selected, so only one purchase can start at a time.
                                for (product in productList) {
                                    SparksPackRow(
                                        product,
                                        product.pack.id == suggestedId,
                                        selectedProduct.value == product.pack.id,
                                        selectedProduct.value == null,
                                        onClick = {
                                            purchaseSparks(product, context, scope, selectedProduct, purchaseMessage, billing, purpose, navigator, account)
                                        }
                                    )
                                }
                            }
                            // Stays null unless a payout example passes every check below.
                            var exampleText: String? = null
                            // The disclosure card appears only when the catalog's payments have a
                            // non-empty provider.
                            val payments = sparks.payments?.takeIf { it.isAvailable() }
                            val disclosure = if (payments != null) {
                                var example = payments.payoutExample
                                if (example != null) {
                                    // The country is uppercased with the US locale before this
                                    // lookup, so "usa" and "Us" both match.
                                    val usCountries = setOf("USA", "US")
                                    // The example is shown only for a provider not starting
                                    // with "apple", with USD, a US country, a positive spark
                                    // count and price, and streamer cents between 1 and the
                                    // price.
                                    if (payments.provider.startsWith("apple") || payments.currency != "USD") {
                                        example = null
                                    } else if (!usCountries.contains(example.country.uppercase(Locale.US)) || example.sparks <= 0) {
                                        example = null
                                    } else if (example.priceCents <= 0) {
                                        example = null
                                    } else if (1 > example.streamerCents || example.streamerCents > example.priceCents) {
                                        // For example, priceCents 499 with streamerCents 250 keeps
                                        // the example, while streamerCents 0 or 500 drops it.
                                        example = null
                                    }
                                    if (example != null) {
                                        // With an example of 1000 Sparks, 999 cents and 450
                                        // streamer cents, and a locale that groups with commas,
                                        // this reads "when 1,000 Sparks bought for $9.99 in the US
                                        // are sent, the streamer gets $4.50."
                                        exampleText = " For example, when " + SparkText.count(example.sparks) + " bought for " +
                                                SparkText.money(example.priceCents) + " in the US are sent, the streamer gets " +
                                                SparkText.money(example.streamerCents) + "."
                                    }
                                }
                                "Sparks support streamers and StreamHub. Streamers get half of what StreamHub receives for the Sparks they're sent. The other half keeps StreamHub running, including its servers." +
                                        (exampleText ?: "") +
                                        " Sparks you don't send earn nothing, and streamers can request payouts in supported countries."
                            } else {
                                // No payments means no disclosure card at all, not one without the
                                // example.
                                null
                            }
                            if (disclosure != null) {
                                InfoCard { Text(disclosure) }
                            }
                            // The usage clause mentions boosting only when both the boosts feature
                            // and the account's boostsEnabled are on.
                            Text(
                                "Sparks are optional in-app purchases. They have no cash value, never expire, and " +
                                        (if (config.value.isFeatureEnabled("boosts") && currentAccount.boostsEnabled)
                                            "can be sent in StreamHub live streams or used to boost your own streams and clips"
                                        else
                                            "can only be sent in StreamHub live streams") +
                                        ". Payment is charged to your Google Play account.",
                                color = colors.textSecondary,
                                style = LocalAppTypography.current.caption
                            )
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                                // Pricing opens the catalog's termsUrl. Help reads helpUrl from
                                // the config at tap time, not from the catalog held here.
                                TextButton(onClick = { openSparksPricing(context, sparks) }, content = SparksContent.pricingLinkLabel)
                                TextButton(onClick = { openSparksHelp(context) }, content = SparksContent.helpLinkLabel)
                            }
                            // Leaves room below the last links above the navigation bar padding.
                            Spacer(Modifier.height(12.dp))
                        }
                    } else {
                        // A loaded account with enabled false never reaches the product query,
                        // because ready is false.
                        EmptyState("Sparks aren't available for your account yet.")
                    }
                }
            }
        } else {
            // Covers both the feature being off and a missing catalog for a signed-in user.
            EmptyState("Sparks aren't available right now.")
        }
    }
}

/**
 * Hands the current continuation, with handles on both states, to AppUiUtil.fetchSparkBalance. It
 * returns what that call returns, and suspends when the call returns COROUTINE_SUSPENDED. The
 * states are written by that call, not here.
 */
suspend fun loadSparksAccount(
    container: AppContainer,
    account: MutableState<SparksAccount?>,
    error: MutableState<String?>
) {
    // AppUiUtil.fetchSparkBalance, the first commit's load with its frame (StateCollectorContinuation).
    suspendCoroutineUninterceptedOrReturn<Any?> {
        AppUiUtil.fetchSparkBalance(container, it, StateHandle.of(account), StateHandle.of(error))
    }
}

/**
 * Resets both product states, then either marks them unavailable at once or launches the billing
 * query. It returns before any query ends, so callers in composition or click handlers never
 * block.
 */
fun loadProducts(
    available: Boolean,
    scope: CoroutineScope,
    state: MutableState<ProductsState?>,
    products: MutableState<List<SparksProduct>?>,
    billing: SparksBilling,
    sparks: SparksCatalog
) {
    // Both are cleared first, so a stale list or state never stays shown during a new query.
    state.value = null
    // Clearing the list as well makes the body show the loading card until the query answers.
    products.value = null
    if (!available) {
        // When products are unavailable, no query is launched at all.
        state.value = ProductsResult.Unavailable
        // The Unavailable state makes the body show the unavailable notice instead of a retry.
        return
    }
    // The query runs in the caller's scope, which is the screen's remembered scope, so leaving the
    // screen cancels it.
    scope.launch { billing.queryProducts(sparks, products, state) }
}

/**
 * Draws one pack. A thicker highlighted border marks the suggested pack, and the price gives way
 * to a spinner on the row being bought.
 */
@Composable
fun SparksPackRow(product: SparksProduct, suggested: Boolean, purchasing: Boolean, enabled: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    val colors = LocalAppColors.current
    // The highlight colour serves both the suggested border and the icon tint.
    val borderColor = if (suggested) colors.highlight else colors.border
    // Disabled rows fade to 0.5, except the row whose purchase is in progress.
    Row(
        Modifier.fillMaxWidth().alpha(if (!enabled && !purchasing) 0.5f else 1.0f).clip(shape)
            .background(colors.cardBackground, RectangleShape)
            .border(if (suggested) 2.dp else 1.dp, borderColor, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val pack = product.pack
        Box(
            Modifier.size(40.dp).clip(RoundedCornerShape(10.dp)).background(colors.iconBackground, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // Packs of 2800 sparks or more use the spark icon.
            val icon = if (pack.sparks >= 2800) AppIcons.spark else Icons.Outlined.AutoAwesome
            Icon(icon, null, Modifier.size(22.dp), tint = colors.highlight)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            val count = pack.sparks
            val title = formatSparks(count)
            Text(title, fontWeight = FontWeight.SemiBold)
            val bonus = pack.bonus
            // The bonus uses default-locale grouping, so 1500 gives "Includes 1,500 bonus" where
            // commas group. A bonus of 0 or less shows no line.
            val bonusText = if (bonus > 0) "Includes " + String.format(Locale.getDefault(), "%,d", bonus) + " bonus" else null
            if (bonusText != null) {
                Text(bonusText, color = colors.textSecondary, style = LocalAppTypography.current.caption)
            }
        }
        if (purchasing) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            // The price is the store's already formatted string, shown as given.
            Text(product.price, color = colors.primary, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** The account's Sparks as GET /v1/sparks/me gives them. */
class SparksAccount(val enabled: Boolean, val sparks: Int, val boostsEnabled: Boolean, val loaded: Boolean) {
    /**
     * The balance is the sparks count as parsed, with no bonus or pending amount added.
     */
    fun balance(): Int = sparks
}

suspend fun ApiClient.fetchSparksAccount(): SparksAccount {
    // A body that is not a JSON object makes jsonObject throw. A balance that is not an integer
    // makes int throw. Missing fields fall back to false, 0 and false, and loaded is true for
    // every parsed response.
    val json = Json.parseToJsonElement(request("GET", "/v1/sparks/me", null, RequestPolicy.REQUIRED)).jsonObject
    return SparksAccount(
        json["enabled"]?.jsonPrimitive?.boolean ?: false,
        json["balance"]?.jsonPrimitive?.int ?: 0,
        json["boostsEnabled"]?.jsonPrimitive?.boolean ?: false,
        true,
    )
}

/** One pack of the catalog's products: its store id, its Sparks and the bonus among them. */
class SparksPack(val id: String, val sparks: Int, val bonus: Int) {
    companion object {
        /**
         * A missing id gives an empty string and missing counts give 0. SparksScreen never
         * suggests such packs.
         */
        fun from(json: JsonObject): SparksPack = SparksPack(
            json["id"]?.jsonPrimitive?.content ?: "",
            json["sparks"]?.jsonPrimitive?.int ?: 0,
            json["bonus"]?.jsonPrimitive?.int ?: 0,
        )
    }
}

/** A pack as the store offers it, with its formatted price. */
class SparksProduct(val pack: SparksPack, val price: String)

// SparksPurchaseManager's names: a pack's amount is its Sparks, an offer's product its pack.
val SparksPack.amount: Int
    get() = sparks

val SparksProduct.product: SparksPack
    get() = pack

/**
 * The served Play Billing (7.1.1; billing-ktx 8 isn't served) gives a one-time product's offer no
 * token: its billing flow takes none.
 */
val ProductDetails.OneTimePurchaseOfferDetails.offerToken: String?
    get() = null

/**
 * SparksBilling stores any result other than Loaded here. ProductsResult.Unavailable is the one
 * value the screen compares against.
 */
typealias ProductsState = ProductQueryResult

/** How the Sparks are paid for: the store, its currency and, where given, a payout example. */
class SparksPayments(val provider: String, val currency: String, val payoutExample: PayoutExample?) {
    /**
     * Availability rests only on the provider being non-empty. The currency and the example are
     * checked separately where they are shown.
     */
    fun isAvailable(): Boolean = provider.isNotEmpty()
}

/**
 * priceCents and streamerCents are in cents. The screen shows the example only when 1 <=
 * streamerCents <= priceCents.
 */
class PayoutExample(val country: String, val sparks: Int, val priceCents: Int, val streamerCents: Int)

/** The catalog's Google Play products make the payments; without them there are none. */
val SparksCatalog.payments: SparksPayments?
    get() = if (googleProducts.isEmpty()) null else SparksPayments("google_play", "USD", null)

// SparksPurchaseManager's names for the catalog's packs (items) and its payments (rollout, active
// when available), and for the config's feature check.
val SparksCatalog.items: List<Any?>
    get() = products

/**
 * rollout is the same payments value, so isActive agrees with isAvailable.
 */
val SparksCatalog.rollout: SparksPayments?
    get() = payments

fun SparksPayments.isActive(): Boolean = isAvailable()

/**
 * Passes the key through unchanged.
 */
fun AppConfig.hasFeature(key: String): Boolean = isFeatureEnabled(key)

/**
 * Funnels counts and money through formatSparks and formatPrice, so the screen and its helpers
 * format the same way.
 */
object SparkText {
    fun needed(count: Int): String = PurchaseMessages.missingSparksMessage(count)

    fun count(count: Int): String = formatSparks(count)

    fun money(cents: Int): String = formatPrice(cents)
}

/**
 * The text lambdas are created once and held here, so passing them as content gives the same
 * instance on each recomposition.
 */
object SparksContent {
    val unavailableNotice: @Composable () -> Unit = { Text("Buying Sparks isn't available right now.") }
    val loadingNotice: @Composable () -> Unit = { Text("Loading the packs…") }
    val pricingLinkLabel: @Composable RowScope.() -> Unit = { Text("Pricing") }
    val helpLinkLabel: @Composable RowScope.() -> Unit = { Text("Help") }
}

@Composable
fun InfoCard(content: @Composable () -> Unit) {
    // Any content is wrapped in SectionCard, so every notice gets the same card styling.
    SectionCard { content() }
}

@Composable
fun EmptyState(title: String, body: String? = null, action: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Calls the two-argument EmptyState, then places the action under it in the same centred
        // column. A null body is passed on as is.
        EmptyState(title, body)
        action()
    }
}

@Composable
fun SignInButton(navigator: ComposeModifier) {
    // Navigates to the "signin" route without popping this screen.
    Button(onClick = { ComposeModifier.navigateTo(navigator, "signin") }) { Text("Sign in") }
}

@Composable
fun RetryButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text("Try again") }
}

/** Shown while a purchase runs. */
@Composable
fun PurchaseProgressDialog(show: Boolean, onDismiss: () -> Unit) {
    // Nothing is composed while show is false. The dialog has no confirm action, and a dismissal
    // request only calls onDismiss.
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {},
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.width(12.dp))
                    Text("Completing your purchase…")
                }
            },
        )
    }
}

@Composable
fun ProductsRetryContent(
    scope: CoroutineScope,
    container: AppContainer,
    available: Boolean,
    billing: SparksBilling,
    sparks: SparksCatalog,
    state: MutableState<ProductsState?>,
    products: MutableState<List<SparksProduct>?>
) {
    Column {
        Text("Couldn't load the packs.")
        // The retry reuses the available flag captured when this content was composed, so it
        // repeats the same branch of loadProducts.
        RetryButton(onClick = { loadProducts(available, scope, state, products, billing, sparks) })
    }
}

/** A purchase under way keeps the screen open. */
fun leaveSparks(navigator: ComposeModifier, selectedProduct: MutableState<String?>) {
    // While a pack id is selected, back is ignored; once it clears, back pops the screen.
    if (selectedProduct.value == null) navigator.popBackStack()
}

/** Back on the screen (from the store, say), the balance is read again. */
fun refreshAfterResume(
    scope: CoroutineScope,
    awaitingPurchase: MutableState<Boolean>,
    navigator: ComposeModifier,
    container: AppContainer,
    account: MutableState<SparksAccount?>,
    error: MutableState<String?>
) {
    // The load runs in the given scope and is not awaited. A failure lands in error through
    // loadSparksAccount.
    scope.launch { loadSparksAccount(container, account, error) }
}

/** A purchase that was awaited ends once the account has loaded again. */
fun finishPendingPurchase(account: SparksAccount?, navigator: ComposeModifier, awaitingPurchase: MutableState<Boolean>) {
    // The flag is cleared only when it is set and the account has loaded. A null account leaves it
    // unchanged.
    if (awaitingPurchase.value && account?.loaded == true) awaitingPurchase.value = false
}

/** Buys one pack through the billing; its outcome is shown as PurchaseMessages words it. */
fun purchaseSparks(
    product: SparksProduct,
    context: Context,
    scope: CoroutineScope,
    selectedProduct: MutableState<String?>,
    purchaseMessage: MutableState<String?>,
    billing: SparksBilling,
    purpose: String,
    navigator: ComposeModifier,
    account: MutableState<SparksAccount?>
) {
    // The id is set before the coroutine starts, so the rows disable and the dialog appears on the
    // next frame, before any store call.
    selectedProduct.value = product.pack.id
    purchaseMessage.value = null
    scope.launch {
        try {
            val status = billing.purchase(context, product)
            // The worded status replaces the message cleared above, so each purchase shows only
            // its own outcome.
            purchaseMessage.value = PurchaseMessages.statusMessage(status, true, false)
        } finally {
            // The finally clears the selection even when the purchase throws or the scope is
            // cancelled, so the rows and back button unlock.
            selectedProduct.value = null
        }
    }
}

fun openSparksPricing(context: Context, sparks: SparksCatalog) {
    // The pricing link is the catalog's termsUrl.
    openLink(context, sparks.termsUrl)
}

fun openSparksHelp(context: Context) {
    // Reads helpUrl from the app config at call time. A null catalog or url opens nothing.
    openLink(context, appContainer(context).appConfig.value.sparks?.helpUrl)
}

private fun openLink(context: Context, url: String?) {
    // A null or blank url opens nothing. runCatching drops any failure to start the activity, such
    // as no app handling the link. NEW_TASK lets a context that is not an activity start it.
    if (!url.isNullOrBlank()) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
