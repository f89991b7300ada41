package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

// The claim screen at "inviteClaim?code={code}&via={via}" ("Who invited you?"), written from the
// pieces of the first commit's InviteClaimKt.showInviteClaim, which stays out of the build: it
// calls some sixty names of the Compose copy and a dozen classes of its own (the submit action,
// the code check effect, the status loader, the result dialog's contents) that the first commit
// lacks. Here: the code field, prefilled from the route; each valid code checked as it is typed
// (checkInviteCode); the claim (InviteClaimRequest); the result in a dialog; and the last day to
// enter a code (/v1/invites/me); the entries the giveaway adds for it (invitedEntries), while the
// remote config turns giveaways on.

/**
 * The code as the backend knows it: letters and digits in upper case, dashes and spaces dropped;
 * null unless 6 to 12 of them remain. "abcd-1234" gives "ABCD1234".
 */
fun normalizeCode(code: String?): String? {
    val normalized = code?.filterNot { it == '-' || it.isWhitespace() }?.uppercase() ?: return null
    return if (normalized.length in 6..12 && normalized.all { it in 'A'..'Z' || it in '0'..'9' }) normalized else null
}

/** Medium date with short time in the device zone (InviteClaimKt.dateTimeFormatter). */
private val deadlineFormatter: DateTimeFormatter =
    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withZone(ZoneId.systemDefault())

/** The outcome of a claim that the dialog shows; claimed is false when the backend refused it. */
class ClaimResult(val claimed: Boolean, val message: String)

/** The claim form, under the name and arguments that ActionHandler's call at "inviteClaim" uses. */
fun showInviteClaim(code: String?, source: String, navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { InviteClaimContent(code, source, navigator) }

@Composable
private fun InviteClaimContent(code: String?, source: String, navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val colors = ColorLocals.COLORS.current
    // Eight-character codes are shown as two groups of four: ABCD1234 shows as ABCD-1234.
    val initialCode = normalizeCode(code)?.let { if (it.length == 8) it.take(4) + "-" + it.takeLast(4) else it }
    val input = rememberSaveable(initialCode) { mutableStateOf(initialCode ?: "") }
    val deadline = remember { mutableStateOf<String?>(null) }
    val validation = remember { mutableStateOf<InviteState?>(null) }
    val submitting = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf<ClaimResult?>(null) }
    val config = container.appConfig.collectAsState().value
    val invited = remember { mutableIntStateOf(0) }
    LaunchedEffect(config) { invited.intValue = invitedEntries(container.api, config) }
    LaunchedEffect(Unit) {
        runCatching { container.api.get("/v1/invites/me", InviteMe.serializer(), RequestPolicy.REQUIRED) }
            .onSuccess { deadline.value = it.claimDeadline }
    }
    val validatedCode = normalizeCode(input.value)
    LaunchedEffect(validatedCode) { checkInviteCode(container, validatedCode) { validation.value = it } }
    // A check result only counts for the code it was made for.
    val checkResult = validation.value?.takeIf { it.code == validatedCode }
    // Format complaints wait until eight characters are typed, so partial input shows nothing.
    val message = if (validatedCode == null && input.value.length >= 8) {
        "That doesn\u2019t look like an invite code."
    } else {
        checkResult?.message.takeIf { validatedCode != null } ?: ""
    }
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Who invited you?", onBack = { navigator.popBackStack() })
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(
                "If a friend invited you to Chatnest, enter their invite code. It gives them credit for inviting you.",
                color = Color(colors.secondaryText.toULong()),
            )
            // A count of 1 reads "1 entry", others the plural; none hides the line.
            val entries = invited.intValue
            if (entries > 0) {
                Text(
                    "You also get ${if (entries == 1) "1 entry" else "$entries entries"} in the Chatnest Giveaway. Join the giveaway to make them count.",
                    Modifier.padding(top = 12.dp),
                    fontWeight = FontWeight.Medium,
                )
            }
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(input.value, { input.value = it }, Modifier.fillMaxWidth(), label = { Text("Invite code") }, singleLine = true)
            if (message.isNotEmpty()) {
                Text(message, Modifier.padding(top = 10.dp), color = Color(colors.secondaryText.toULong()), fontWeight = FontWeight.Medium)
            }
            Spacer(Modifier.height(16.dp))
            // Disabled while a submission is running, so repeated taps can't send one code twice.
            Button(
                onClick = {
                    val claimed = validatedCode ?: return@Button
                    submitting.value = true
                    scope.launch {
                        result.value = runCatching { InviteClaimRequest(container.api, claimed, source)(true) }.fold(
                            { ClaimResult(true, "Thanks! ${it.claim?.inviter?.displayName() ?: "Your friend"} gets credit for inviting you.") },
                            { ClaimResult(false, AppHelpers.userFacingErrorMessage(it)) },
                        )
                        submitting.value = false
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = validatedCode != null && checkResult?.valid == true && !submitting.value,
            ) { Text("Submit") }
            // A deadline that isn't an ISO-8601 instant just hides the line.
            val until = deadline.value?.let { runCatching { Instant.parse(it) }.getOrNull() }
            if (until != null) {
                Text(
                    "You can enter a code until ${deadlineFormatter.format(until)}.",
                    Modifier.padding(top = 12.dp),
                    color = Color(colors.secondaryText.toULong()),
                    style = TypographyLocals.typography.current.caption,
                )
            }
        }
    }
    // The dialog sits outside the column; closing it clears the result, and a claim that went
    // through then leaves the screen.
    val shown = result.value
    if (shown != null) {
        AlertDialog(
            onDismissRequest = { result.value = null },
            confirmButton = {
                TextButton({
                    result.value = null
                    if (shown.claimed) navigator.popBackStack()
                }) { Text("OK") }
            },
            title = { Text(if (shown.claimed) "Invite code entered" else "Couldn\u2019t enter the code") },
            text = { Text(shown.message) },
        )
    }
}

/**
 * The invite code in a text from the clipboard: the text itself, or the last path segment of an
 * invite link (…/i/ABCD1234); null when neither is a code.
 */
fun extractCode(text: String): String? {
    val trimmed = text.trim()
    return normalizeCode(trimmed) ?: normalizeCode(trimmed.substringBefore('?').trimEnd('/').substringAfterLast('/'))
}
