package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import java.text.NumberFormat
import java.time.Instant
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Sending Sparks in a live stream: the live screen shows a "Send Sparks" button, and the first
// commit's panel (SparksSupportPanel over SparksSupportContent) opens over it; here are the
// helpers that panel calls: each amount's price (SendCost), the send (POST /v1/live/{id}/sparks,
// whose answer SendResult describes: the balance after it) and the account's Sparks.

/** What a Sparks amount costs, "About $0.50"; "" when its currency is unknown (SparksSupportContent). */
fun sendCostText(cost: SendCost): String = runCatching {
    val format = NumberFormat.getCurrencyInstance()
    format.currency = Currency.getInstance(cost.currency)
    // Milliunits are thousandths of the currency unit: 1990 USD milliunits read "About $1.99".
    "About " + format.format(cost.milliunits / 1000.0)
}.getOrDefault("")

/**
 * Sends amount Sparks with a message to the live session's host, and showBadge when the account
 * chooses it with this send, under the send's client id (a repeat is sent once); the balance
 * after it and the send's chat message come back.
 */
suspend fun ApiClient.sendSparks(liveId: String, amount: Int, message: String, showBadge: Boolean? = null, clientId: String? = null): SendResult {
    val body = JsonObject(mapOf("amount" to JsonPrimitive(amount), "message" to JsonPrimitive(message)) +
        (showBadge?.let { mapOf("showBadge" to JsonPrimitive(it)) } ?: emptyMap()) +
        (clientId?.let { mapOf("clientId" to JsonPrimitive(it)) } ?: emptyMap()))
    val reply = Json.parseToJsonElement(request("POST", "/v1/live/${ApiClient.encodePathSegment(liveId)}/sparks", body, RequestPolicy.REQUIRED)).jsonObject
    val sent = reply["message"]?.let { JsonConfig.json.decodeFromJsonElement(ShareItem.serializer(), it) }
    return SendResult(if (sent != null) 7 else 3, reply["balance"]?.jsonPrimitive?.int ?: 0, reply["testBalance"]?.jsonPrimitive?.int ?: 0, sent)
}

/**
 * The live screen's "Send Sparks" button, which opens the panel over the stream: the first
 * commit's SparksSupportPanel, a sheet over SparksSupportContent, opened with no amount and an
 * empty message; closing it (or its Done) closes the sheet. Its routes go through the first
 * commit's route callback (StreamUiLambda kind 1), which closes the sheet and, on the way to
 * "getSparks", keeps the amount and the message: back on the live screen, the panel opens again
 * with them.
 */
@Composable
fun SendSparksPanel(session: LiveSession, navigator: ComposeModifier) {
    val open = remember { mutableStateOf(false) }
    // Kept while "getSparks" is open (saved with the live screen's entry).
    val amount = rememberSaveable { mutableStateOf<Int?>(null) }
    val message = rememberSaveable { mutableStateOf("") }
    val reopen = rememberSaveable { mutableStateOf(false) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (reopen.value) {
            reopen.value = false
            open.value = true
        }
    }
    OutlinedButton({
        amount.value = null
        message.value = ""
        open.value = true
    }, Modifier.padding(horizontal = 16.dp)) { Text("Send Sparks") }
    if (open.value) {
        val close = remember {
            object : Thunk {
                override fun invoke(): Any? {
                    open.value = false
                    return Unit
                }
            }
        }
        val routes = remember(navigator) {
            StreamUiLambda(navigator, StateHandle.of(amount), StateHandle.of(message), StateHandle.of(reopen), StateHandle.of(open), 1.toByte())
        }
        SparksSupportPanel.showExportStatus(session, amount.value, message.value, close, routes, Composer.of(currentComposer) as ox2, 0)
    }
}

/** The account's Sparks as the first commit's SparksMeState holds them (no file gives its serializer). */
fun SparksMe.state(): SparksMeState {
    fun text(key: String) = json[key]?.jsonPrimitive?.contentOrNull
    fun flag(key: String) = json[key]?.jsonPrimitive?.booleanOrNull ?: false
    fun int(key: String) = json[key]?.jsonPrimitive?.intOrNull ?: 0
    val costs = json["sendCosts"]?.jsonObject?.keys?.associateWith { sendCost(it.toInt()) } ?: emptyMap()
    val next = json["nextLevel"] as? JsonObject
    return SparksMeState(
        enabled, balance, int("testBalance"), int("lifetimeSent"), supporter, showBadge, json["animateStyle"]?.jsonPrimitive?.booleanOrNull ?: true,
        next?.let { LevelInfo(it["tier"]?.jsonPrimitive?.contentOrNull, it["threshold"]?.jsonPrimitive?.intOrNull ?: 0) },
        PerksInfo(perksVisible), text("termsVersion"), termsAccepted, ageStatus, flag("receiveEnabled"), canReceive, text("creatorTermsVersion"),
        creatorTermsAccepted, setupComplete, costs, flag("hasEarnings"), flag("videoRequestsEnabled"), int("heldForRequests"),
        flag("boostsEnabled"), text("appAccountToken"),
    )
}

/**
 * The panel's send (SparksSupportThunk): amount Sparks with the message to the session's host;
 * the balance after it goes into balance and "You sent N Sparks to HOST." into notice, a refusal
 * into error; sending is set meanwhile.
 */
fun sendFromPanel(
    scope: CoroutineScope,
    container: AppContainer,
    session: LiveSession,
    me: SparksMeState,
    amount: Int,
    message: String,
    clientId: String?,
    showBadge: Boolean?,
    hostName: String,
    sending: MutableState<Any?>,
    notice: MutableState<Any?>,
    balance: MutableState<Any?>,
    error: MutableState<Any?>,
) {
    sending.value = true
    scope.launch {
        error.value = null
        runCatching { container.api.sendSparks(session.id, amount, message.trim(), showBadge, clientId) }
            .onSuccess { result ->
                balance.value = SparksMeState.copyWithBalances(me, result.balance, result.testBalance)
                notice.value = "You sent " + SparkText.count(amount) + " to $hostName."
            }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
        sending.value = false
    }
}

/**
 * The Sparks messages pinned in the chat (ChatEventReducer's pins), each while its pinnedUntil is
 * ahead: who sent how many Sparks, and the message sent with them.
 */
@Composable
fun PinnedSparks(pins: List<ShareItem>) {
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    val until = pins.associateWith { pin -> pin.spark?.pinnedUntil?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L }
    val shown = pins.filter { until.getValue(it) > now }
    // The clock ticks to the next pin's end, which then leaves.
    shown.minOfOrNull { until.getValue(it) }?.let { next ->
        LaunchedEffect(next, now) {
            delay(next - now)
            now = System.currentTimeMillis()
        }
    }
    for (pin in shown) {
        val spark = pin.spark ?: continue
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text("Pinned: " + ChatNotices.displayName(pin.author) + " sent " + SparkText.count(spark.amount),
                color = LocalAppColors.current.highlight, fontWeight = FontWeight.SemiBold)
            if (spark.message.isNotEmpty()) Text(spark.message)
        }
    }
}
