package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Earnings and payouts at "earnings" (NavRouteContent kind 16) and the Sparks setup at
// "sparksSetup" (kind 13); the first commit has neither screen. The earnings show what
// PayoutContentLambda shows (available, pending, held, paid, owed, the Sparks still being priced,
// the hold and the minimum payout) and its "Request payout of …" (POST /v1/sparks/payouts). The
// setup shows LiveFeatureContent kind 4's terms: the Sparks Terms and, for adults, the Creator
// Payout Terms, each with its page (SparksTermsAction kinds 1 and 2: the catalog's terms URLs).

/** A creator's earnings in cents, as GET /v1/sparks/earnings gives them (PayoutContentLambda's fields). */
@Serializable
data class CreatorEarnings(
    @JvmField val availableCents: Int = 0,
    @JvmField val pendingCents: Int = 0,
    @JvmField val heldCents: Int = 0,
    @JvmField val paidCents: Int = 0,
    @JvmField val owedCents: Int = 0,
    @JvmField val unpricedSparks: Int = 0,
    @JvmField val holdDays: Int = 30,
    @JvmField val minimumPayoutCents: Int = 5000,
)

object MoneyFormat {
    /** Cents in dollars, digits grouped as in the US: 123456 reads "$1,234.56". */
    @JvmStatic
    fun formatCents(cents: Int): String = formatPrice(cents)

    /** A count of Sparks: "1 Spark", "1,200 Sparks". */
    @JvmStatic
    fun formatSparks(count: Int): String = SparkText.count(count)
}

private val earningsJson = Json { ignoreUnknownKeys = true }

suspend fun ApiClient.fetchEarnings(): CreatorEarnings =
    earningsJson.decodeFromString(CreatorEarnings.serializer(), request("GET", "/v1/sparks/earnings", null, RequestPolicy.REQUIRED))

suspend fun ApiClient.requestPayout(): CreatorEarnings = earningsJson.decodeFromString(
    CreatorEarnings.serializer(), request("POST", "/v1/sparks/payouts", JsonObject(emptyMap()), RequestPolicy.REQUIRED),
)

@Composable
fun EarningsScreen(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val earnings = remember { mutableStateOf<CreatorEarnings?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val notice = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        runCatching { container.api.fetchEarnings() }.onSuccess { earnings.value = it }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background, RectangleShape)) {
        TopBar("Earnings and payouts", onBack = { navigator.popBackStack() })
        ErrorBanner(error.value)
        val current = earnings.value ?: run {
            if (error.value == null) LoadingIndicator()
            return@Column
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            PayoutContentLambda(current, 0).invoke(this, Composer.of(currentComposer), 0)
            notice.value?.let { Text(it, Modifier.padding(top = 8.dp), fontWeight = FontWeight.Medium) }
            Button(
                {
                    scope.launch {
                        error.value = null
                        runCatching { container.api.requestPayout() }
                            .onSuccess { earnings.value = it; notice.value = "Payout requested." }
                            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                    }
                },
                Modifier.fillMaxWidth().padding(top = 12.dp),
                enabled = current.availableCents >= current.minimumPayoutCents,
            ) { PayoutContentLambda(current, 1).invoke(this, Composer.of(currentComposer), 0) }
        }
    }
}

/** Saves the Sparks setup (POST /v1/sparks/setup): the terms accepted. */
suspend fun ApiClient.saveSparksSetup(termsAccepted: Boolean, creatorTermsAccepted: Boolean): SparksMe = SparksMe(
    Json.parseToJsonElement(request("POST", "/v1/sparks/setup", JsonObject(mapOf(
        "termsAccepted" to JsonPrimitive(termsAccepted), "creatorTermsAccepted" to JsonPrimitive(creatorTermsAccepted),
    )), RequestPolicy.REQUIRED)).let { it as JsonObject },
)

@Composable
fun SparksSetupScreen(navigator: ComposeModifier) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val catalog = container.appConfig.collectAsState().value.sparks
    val me = remember { mutableStateOf<SparksMe?>(null) }
    val terms = remember { mutableStateOf(false) }
    val payoutTerms = remember { mutableStateOf(false) }
    // The payout terms show to adults only: nothing else turns them on.
    val payoutShown = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        runCatching { container.api.fetchSparksMe() }
            .onSuccess { me.value = it; terms.value = it.termsAccepted; payoutTerms.value = it.creatorTermsAccepted }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background, RectangleShape)) {
        TopBar("Set up Sparks", onBack = { navigator.popBackStack() })
        ErrorBanner(error.value)
        val account = me.value ?: run {
            if (error.value == null) LoadingIndicator()
            return@Column
        }
        Column(Modifier.padding(16.dp)) {
            // The first commit's LiveFeatureContent kind 4: the Sparks Terms' toggle and its page
            // and, for adults (the account's age check), the Creator Payout Terms' with theirs.
            LiveFeatureContent(account.state(), context, catalog, StateHandle.of(terms), StateHandle.of(payoutShown), StateHandle.of(payoutTerms), 4.toByte())
                .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
            if (account.ageStatus != "adult") {
                Text("Accepting Sparks is for people 18 and older.", color = colors.textSecondary)
            }
            Button(
                {
                    scope.launch {
                        error.value = null
                        runCatching { container.api.saveSparksSetup(terms.value, payoutTerms.value && account.ageStatus == "adult") }
                            .onSuccess { navigator.popBackStack() }
                            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                    }
                },
                Modifier.fillMaxWidth().padding(top = 16.dp),
            ) { Text("Save") }
        }
    }
}
