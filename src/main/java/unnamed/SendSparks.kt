package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.time.Instant
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Sending Sparks in a live stream (the panel of SparksSupportContent, Java UI on the Compose copy,
// written here on the served Compose for the live screen): the amounts of the Sparks catalog,
// each one's price (SendCost), the message, and the send (POST /v1/live/{id}/sparks, whose
// answer SendResult describes: the balance after it). The host sees the stream's Sparks instead.
// The live screen shows a "Send Sparks" button, and the panel opens over it.

/** What a Sparks amount costs, "About $0.50"; "" when its currency is unknown (SparksSupportContent). */
fun sendCostText(cost: SendCost): String = runCatching {
    val format = NumberFormat.getCurrencyInstance()
    format.currency = Currency.getInstance(cost.currency)
    // Milliunits are thousandths of the currency unit: 1990 USD milliunits read "About $1.99".
    "About " + format.format(cost.milliunits / 1000.0)
}.getOrDefault("")

/**
 * Sends amount Sparks with a message to the live session's host, and showBadge when the account
 * chooses it with this send; the balance after it and the send's chat message come back.
 */
suspend fun ApiClient.sendSparks(liveId: String, amount: Int, message: String, showBadge: Boolean? = null): SendResult {
    val body = JsonObject(mapOf("amount" to JsonPrimitive(amount), "message" to JsonPrimitive(message)) +
        (showBadge?.let { mapOf("showBadge" to JsonPrimitive(it)) } ?: emptyMap()))
    val reply = Json.parseToJsonElement(request("POST", "/v1/live/${ApiClient.encodePathSegment(liveId)}/sparks", body, RequestPolicy.REQUIRED)).jsonObject
    val sent = reply["message"]?.let { JsonConfig.json.decodeFromJsonElement(ShareItem.serializer(), it) }
    return SendResult(if (sent != null) 7 else 3, reply["balance"]?.jsonPrimitive?.int ?: 0, reply["testBalance"]?.jsonPrimitive?.int ?: 0, sent)
}

/** The live screen's "Send Sparks" button, which opens the panel over the stream. */
@Composable
fun SendSparksPanel(session: LiveSession, navigator: ComposeModifier) {
    val open = remember { mutableStateOf(false) }
    OutlinedButton({ open.value = true }, Modifier.padding(horizontal = 16.dp)) { Text("Send Sparks") }
    if (open.value) {
        AlertDialog(
            onDismissRequest = { open.value = false },
            confirmButton = {},
            dismissButton = { TextButton({ open.value = false }) { Text("Close") } },
            title = { Text("Send Sparks", fontWeight = FontWeight.SemiBold) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    SendSparksContent(session) { route -> open.value = false; ComposeModifier.navigateTo(navigator, route) }
                }
            },
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SendSparksContent(session: LiveSession, navigate: (String) -> Unit) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val catalog = container.appConfig.collectAsState().value.sparks
    val me = remember { mutableStateOf<SparksMe?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val notice = remember { mutableStateOf<String?>(null) }
    val amount = remember { mutableStateOf<Int?>(null) }
    val message = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val badge = remember { mutableStateOf(false) }
    LaunchedEffect(session.id) {
        runCatching { me.value = container.api.fetchSparksMe() }.onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    val colors = LocalAppColors.current
    val caption = LocalAppTypography.current.caption
    val hostName = session.host.displayName.ifBlank { session.host.username }
    Column(Modifier.fillMaxWidth()) {
        val account = me.value
        when {
            error.value != null && account == null -> ErrorBanner(error.value)
            account == null || catalog == null -> LoadingIndicator()
            !account.enabled -> Text("Sparks aren't available for your account yet.", color = colors.textSecondary)
            session.myRole == "host" -> if (account.setupComplete && account.canReceive) {
                Text("Sparks this stream: ${session.sparks?.count ?: 0}", fontWeight = FontWeight.SemiBold)
            } else {
                Text("Set up Sparks to accept them in your streams.", color = colors.textSecondary)
                Button({ navigate("sparksSetup") }, Modifier.fillMaxWidth()) { Text("Set up") }
            }
            !session.sparksEnabled -> Text("$hostName isn't accepting Sparks yet.", color = colors.textSecondary)
            notice.value != null -> {
                Text(notice.value!!)
                OutlinedButton({ notice.value = null; amount.value = null; message.value = "" }, Modifier.fillMaxWidth()) { Text("Done") }
            }
            account.balance == 0 -> Text("You don't have Sparks to send. Sparks you have on your account can be sent here.", color = colors.textSecondary)
            else -> {
                Text("Support $hostName. Your balance: " + SparkText.count(account.balance), color = colors.textSecondary)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (option in catalog.sendAmounts.map { (it as Number).toInt() }) {
                        OutlinedButton({ amount.value = option }, enabled = option <= account.balance) {
                            Text(if (amount.value == option) "✓ $option" else "$option")
                        }
                    }
                }
                amount.value?.let { chosen ->
                    account.sendCost(chosen)?.let { Text(sendCostText(it), color = colors.textMuted, style = caption) }
                    val pin = (catalog.pinSeconds[chosen.toString()] as? Number)?.toInt() ?: 0
                    if (pin > 0) {
                        Text("Pinned in chat for " + (if (pin >= 60) "${pin / 60} min" else "$pin s") + ".", color = colors.textMuted, style = caption)
                    }
                }
                OutlinedTextField(message.value, { message.value = it.take(catalog.messageMaxChars) }, Modifier.fillMaxWidth(),
                    label = { Text("Message (optional)") }, singleLine = true)
                Text("Streamers get half of what EveryCord receives for the Sparks they're sent. The other half keeps EveryCord running, including its servers.",
                    Modifier.padding(top = 6.dp), color = colors.textMuted, style = caption)
                // SparksSupportContent asks once, while the account hasn't chosen: the badge goes with the send.
                if (account.showBadge == null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(badge.value, { badge.value = it })
                        Text("Show a supporter badge next to my name")
                    }
                }
                ErrorBanner(error.value)
                val chosen = amount.value
                val missing = chosen?.let { it - account.balance }?.takeIf { it > 0 }
                if (missing != null) {
                    Text(PurchaseMessages.missingSparksMessage(missing), fontWeight = FontWeight.Medium)
                    OutlinedButton({ navigate("getSparks?need=$missing&purpose=send") }, Modifier.fillMaxWidth()) { Text("Get Sparks") }
                }
                Button(
                    {
                        sending.value = true
                        scope.launch {
                            error.value = null
                            runCatching { container.api.sendSparks(session.id, chosen!!, message.value.trim(), badge.value.takeIf { account.showBadge == null }) }
                                .onSuccess { result ->
                                    me.value = SparksMe(JsonObject(account.json + ("balance" to JsonPrimitive(result.balance))))
                                    notice.value = "You sent " + SparkText.count(chosen!!) + " to $hostName."
                                }
                                .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                            sending.value = false
                        }
                    },
                    Modifier.fillMaxWidth(),
                    enabled = chosen != null && missing == null && !sending.value,
                ) { Text(if (chosen == null) "Send" else "Send " + SparkText.count(chosen)) }
            }
        }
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
