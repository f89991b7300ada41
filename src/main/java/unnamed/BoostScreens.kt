package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Boosts (the first commit has neither screen): one's boosts at "boosts" (ActionHandler kind 8,
// FetchStatusHelper.StatusHistoryScreen) with BoostCardContent's card texts, and promoting a clip or
// a live stream at "boost/{type}/{id}" (kind 9, FetchStatusHelper.StatusDetailScreen): the budget,
// the bid per thousand and the hours offered by BoostErrors from the remote config's limits
// (BoostKey), their defaults by SizeCandidateSupplier, whether earned Sparks pay for it,
// SparksSummaryContent's summary, and the boost sent as BidParamsWriter writes it by the first
// commit's click (RetryTask) through the boost flow's start (Options.start). An error shows
// BoostErrors.errorMessage with the button of ComposeSwitchLambda's boost error panel, which opens
// what BoostErrors.actionForError names through RoutePathProvider.

private val lenient = Json { ignoreUnknownKeys = true }

/** The boost limits of the remote config ("boosts"), with how many boosts run now; none without them. */
fun boostKey(config: AppConfig, activeBoosts: Int): BoostKey? =
    config.boosts?.let { runCatching { lenient.decodeFromJsonElement(BoostKey.serializer(), it) }.getOrNull() }
        ?.copy(activeBoosts = activeBoosts)

/** The signed-in account's Sparks, as GET /v1/sparks/me gives them, for the Sparks screens of this job. */
class SparksMe(val json: JsonObject) {
    private fun int(key: String) = json[key]?.jsonPrimitive?.intOrNull ?: 0
    private fun flag(key: String) = json[key]?.jsonPrimitive?.booleanOrNull ?: false
    val enabled get() = flag("enabled")
    val balance get() = int("balance")
    val earnedSparks get() = int("earnedSparks")
    val boughtSparks get() = int("boughtSparks")
    val termsAccepted get() = flag("termsAccepted")
    val creatorTermsAccepted get() = flag("creatorTermsAccepted")
    val setupComplete get() = flag("setupComplete")
    val canReceive get() = flag("canReceive")
    val ageStatus get() = json["ageStatus"]?.jsonPrimitive?.contentOrNull

    /** The price of sending amount Sparks (SparksMeState.sendCosts, keyed by the amount as text). */
    fun sendCost(amount: Int): SendCost? = json["sendCosts"]?.jsonObject?.get(amount.toString())?.jsonObject?.let {
        SendCost(it["milliunits"]?.jsonPrimitive?.content?.toLong() ?: 0L, 3, it["currency"]?.jsonPrimitive?.content ?: "USD")
    }
}

suspend fun ApiClient.fetchSparksMe(): SparksMe =
    SparksMe(Json.parseToJsonElement(request("GET", "/v1/sparks/me", null, RequestPolicy.REQUIRED)).jsonObject)

/** One's boosts, newest first, and how many run now (GET /v1/boosts). */
suspend fun ApiClient.fetchMyBoosts(): JsonObject =
    Json.parseToJsonElement(request("GET", "/v1/boosts", null, RequestPolicy.REQUIRED)).jsonObject

/** Starts a boost with the body that BidParamsWriter writes (POST /v1/boosts). */
suspend fun ApiClient.startBoost(params: BidParamsWriter): JsonObject {
    val body = JsonBodyBuilder().also { params.applyTo(it) }.build()
    return Json.parseToJsonElement(request("POST", "/v1/boosts", body, RequestPolicy.REQUIRED)).jsonObject
}

/** Stops a running boost; what it didn't spend comes back (DispatchCallable kind 16's stop). */
suspend fun ApiClient.stopBoost(id: String): JsonObject = Json.parseToJsonElement(
    request("POST", "/v1/boosts/${ApiClient.encodePathSegment(id)}/stop", JsonObject(emptyMap()), RequestPolicy.REQUIRED),
).jsonObject

/**
 * A boost's card: BoostCardContent kind 0, the first commit's card (its title, kind and status, views
 * and Sparks used, budget, and "Stop boost" while it runs); the list's boost is its item, boost and
 * stats at once.
 */
@Composable
private fun BoostCard(boost: JsonObject, kind: String, stopping: androidx.compose.runtime.MutableState<String?>) {
    val running = boost["status"]?.jsonPrimitive?.contentOrNull == "running"
    BoostCardContent(boost, kind, running, boost, boost, StateHandle.of(stopping)).invoke(null, Composer.of(currentComposer), 0)
}

private fun kindLabel(type: String?) = if (type == "stream") "Live stream" else "Clip"

@Composable
fun BoostsContent(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val boosts = remember { mutableStateOf<List<JsonObject>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val load: suspend () -> Unit = {
        runCatching { container.api.fetchMyBoosts() }
            .onSuccess { boosts.value = it["items"]?.jsonArray?.map { item -> item.jsonObject } ?: emptyList() }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    LaunchedEffect(Unit) { load() }
    // The boost whose "Stop boost" was tapped (BoostCardContent's stop puts its id here).
    val stopping = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(stopping.value) {
        val id = stopping.value ?: return@LaunchedEffect
        runCatching { container.api.stopBoost(id) }
            .onFailure { error.value = BoostErrors.errorMessage((it as? ApiException)?.code, null) ?: AppHelpers.userFacingErrorMessage(it) }
        load()
        stopping.value = null
    }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background, RectangleShape)) {
        TopBar("Your boosts", onBack = { navigator.popBackStack() })
        ErrorBanner(error.value)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            val list = boosts.value
            when {
                list == null && error.value == null -> LoadingIndicator()
                list != null && list.isEmpty() -> EmptyState("No boosts yet", "Boost a stream or a clip to show it in Promoted spots.")
            }
            for (boost in list.orEmpty()) {
                Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                    BoostCard(boost, kindLabel(boost["targetType"]?.jsonPrimitive?.contentOrNull), stopping)
                }
                HorizontalDivider()
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun <T> Choices(title: String, options: List<T>, selected: T, label: (T) -> String, onSelect: (T) -> Unit) {
    Text(title, fontWeight = FontWeight.Medium, modifier = Modifier.padding(top = 12.dp))
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (option in options) {
            FilterChip(option == selected, { onSelect(option) }, label = { Text(label(option)) })
        }
    }
}

@Composable
fun BoostContent(type: String, id: String, navigator: ComposeModifier) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val config = container.appConfig.collectAsState()
    val sparks = remember { mutableStateOf<SparksMe?>(null) }
    val active = remember { mutableStateOf<Int?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val failure = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    // One client id a form, so that a boost sent twice is made once.
    val clientId = remember { arrayOf(UUID.randomUUID().toString()) }
    LaunchedEffect(Unit) {
        runCatching { sparks.value = container.api.fetchSparksMe(); active.value = container.api.fetchMyBoosts()["activeBoosts"]?.jsonPrimitive?.int ?: 0 }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background, RectangleShape)) {
        TopBar(if (type == "stream") "Boost your stream" else "Boost your clip", onBack = { navigator.popBackStack() })
        val key = active.value?.let { boostKey(config.value, it) }
        val me = sparks.value
        if (me == null || key == null) {
            ErrorBanner(error.value ?: if (me != null) "Boosts aren’t available right now." else null)
            if (error.value == null && me == null) LoadingIndicator()
            return@Column
        }
        val budget = remember(key) { SizeCandidateSupplier(key, 0.toByte()).a() as InviteCounter }
        val bid = remember(key) { SizeCandidateSupplier(key, 1.toByte()).a() as InviteCounter }
        val hours = remember(key) { SizeCandidateSupplier(key, 2.toByte()).a() as InviteCounter }
        val useEarned = remember { mutableStateOf(key.earningsEnabled && me.earnedSparks > 0) }
        val spendable = me.boughtSparks + if (useEarned.value) me.earnedSparks else 0
        val missing = budget.count - spendable
        val locale = Locale.getDefault()
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Choices("Budget", BoostErrors.boostCountOptions(key).map { it as Int }, budget.count,
                { BoostErrors.formatCount(it, locale) + " Sparks" }) { budget.count = it }
            Choices("Bid per 1,000 Promoted views", BoostErrors.rangeOptions(key.minCostPerThousand, key.maxCostPerThousand,
                listOf(100, 200), true).map { it as Int }, bid.count, { "$it Sparks" }) { bid.count = it }
            Choices("Runs for", BoostErrors.boostDurationOptions(key).map { it as Int }, hours.count,
                { if (it % 24 == 0) "${it / 24} " + (if (it == 24) "day" else "days") else "$it hours" }) { hours.count = it }
            if (key.earningsEnabled && me.earnedSparks > 0) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(useEarned.value, { useEarned.value = it })
                    Text("Use earned Sparks")
                }
            }
            SectionCard {
                // SparksSummaryContent's lines: earned (when earnings may pay), bought, the budget
                // and the views it buys at the bid, and what is missing.
                SparksSummaryContent(key, me.earnedSparks, me.earnedSparks, me.json, JsonObject(emptyMap()), missing, budget, bid)
                    .invoke(UiHandles.of(this), Composer.of(currentComposer), 0)
            }
            failure.value?.let { code ->
                // The first commit's panel of a refused boost (ComposeSwitchLambda kind 4, moved
                // out as BoostErrorPanel): the message and the button BoostErrors names.
                Spacer(Modifier.height(12.dp))
                BoostErrorPanel(code, key, navigator, StateHandle.of(error)).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
            }
            // The first commit's click (RetryTask): with Sparks missing, the purchase screen told
            // what for; else the boost flow's start (Options.start). Its prompt opens only for a
            // pending count, which no file tells the form's source of, so none is passed.
            val attempts = remember { InviteCounter(0) }
            val prompt = remember { mutableStateOf(false) }
            val failed = remember { derivedStateOf { failure.value != null } }
            Button(
                {
                    RetryTask(me.json, missing > 0, navigator, "getSparks?need=$missing&purpose=boost", 0, StateHandle.of(busy), attempts,
                        StateHandle.of(prompt), type, id, useEarned.value, clientId, scope, budget, bid, hours, StateHandle.of(busy),
                        StateHandle.of(failure), StateHandle.of(error), container, context, key, StateHandle.of(sparks), StateHandle.of(active)).run()
                },
                Modifier.fillMaxWidth().padding(top = 16.dp),
                enabled = !busy.value,
            ) {
                // The first commit's label (ClipAudioContent kind 1): "Try again" after a refusal,
                // "Get Sparks" with Sparks missing (its second flag, which no caller names, set),
                // else "Boost for N Sparks".
                ClipAudioContent(missing > 0, true, StateHandle.of(failed), budget).invoke(null, Composer.of(currentComposer), 0)
            }
        }
    }
}
