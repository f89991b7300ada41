/*
 * Builds the creator's drop screens in Compose: a list of their drops with an eligibility notice,
 * a detail screen for one drop, and an editor for a new or existing drop, plus shared rows, labels
 * and a date-then-time picker. Each screen keeps its state in remembered MutableState holders and
 * starts loading in a LaunchedEffect. The suspend loaders write either their result or a
 * user-facing error message straight into those holders. Uploads of a picked codes file go through
 * launchDropAction, which sets busy, stores the returned notice and reloads the drop and totals.
 * The editor's form and the typed codes survive configuration changes through JSON or plain-text
 * Savers.
 */
@file:JvmName("DropScreens")

package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.net.Uri
import android.text.format.DateFormat
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import java.text.NumberFormat
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** Kinds of codes a drop can hand out, with their labels. */
@JvmField
val codeTypes = listOf(
    "publisher_item_code" to "Item code from the game's publisher",
    "apple_offer_code" to "Apple offer code",
)

/** Answers to why the creator may hand out the codes. */
val creatorReasons = listOf(
    "developer" to "Make this game",
    "publisher_provided" to "Got the codes from the publisher",
    "paid_partnership" to "Have a paid partnership",
    "authorized" to "Have written permission",
)

/** MIME types offered by the file picker when importing codes. */
val importMimeTypes = arrayOf("text/*", "application/csv", "application/vnd.ms-excel")

/**
 * Shortest run of a drop, one hour, kept as a Duration so it can be added to an Instant; the
 * editor's hint states the same lower bound.
 */
val minDropDuration: Duration = Duration.ofHours(1)

/**
 * Medium date with short time, localized; it carries no zone, so every caller here converts its
 * Instant with atZone(ZoneId.systemDefault()) first, because formatting a bare Instant with date
 * fields would throw.
 */
val dateTimeFormatter: DateTimeFormatter =
    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)

/** Keeps the form being edited across configuration changes. */
val dropFormSaver: Saver<DropForm, String> = Saver(
    save = { Json.encodeToString(DropForm.serializer(), it) },
    restore = { Json.decodeFromString(DropForm.serializer(), it) },
)

/** Keeps the form as it was loaded from the server. */
val loadedFormSaver: Saver<DropForm?, String> = Saver(
    save = { form -> form?.let { Json.encodeToString(DropForm.serializer(), it) } },
    restore = { Json.decodeFromString(DropForm.serializer(), it) },
)

/** Keeps the text typed into the code field. */
val codesInputSaver: Saver<TextFieldValue, String> = Saver(
    save = { it.text },
    restore = { TextFieldValue(it) },
)

/** A selectable line with a title and an optional subtitle. */
@Composable
fun ChoiceRow(
    title: String,
    subtitle: String? = null,
    selected: Boolean,
    selectedColor: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit,
) {
    // selectable comes before padding, so the padded area is part of one click target covering
    // title and subtitle, with selected semantics for accessibility.
    Column(
        Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick)
            .padding(vertical = 10.dp),
    ) {
        // Only the title reflects selection, in selectedColor; an unselected title uses the same
        // muted color as the subtitle.
        Text(
            title,
            color = if (selected) selectedColor else MaterialTheme.colorScheme.onSurfaceVariant,
        )
        if (subtitle != null) {
            // With a null subtitle nothing is drawn, so rows without one stay shorter.
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** Details of one drop: status, codes, controls and totals. */
@Composable
fun DropDetailScreen(dropId: String, navController: NavController) {
    val context = LocalContext.current
    // app.api is the client used for the drop, totals and upload requests started from this
    // screen.
    val app = appContainer(context)
    val scope = rememberCoroutineScope()
    // Stays null until the first successful fetch; while it is null the body shows either a
    // spinner or only the error banner.
    val drop = remember { mutableStateOf<Drop?>(null) }
    // Loaded separately from the drop; while it is null the Totals section is hidden.
    val totals = remember { mutableStateOf<JsonObject?>(null) }
    // The action awaiting the "Are you sure?" dialog; it is reset whenever the drop id changes.
    val pendingAction = remember { mutableStateOf<PendingDropAction?>(null) }
    // Only the typed text survives recreation, through codesInputSaver; the restored
    // TextFieldValue starts with a default selection.
    val codesInput = rememberSaveable(stateSaver = codesInputSaver) { mutableStateOf(TextFieldValue()) }
    // Holds the string returned by the last action run through launchDropAction; a null return
    // clears it.
    val notice = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val showActionConfirm = remember { mutableStateOf(false) }
    val showEndConfirm = remember { mutableStateOf(false) }
    // A non-null time opens the reschedule dialog at the end of this screen; setting it back to
    // null closes it.
    val pickedTime = remember { mutableStateOf<Instant?>(null) }

    // Keyed on dropId, so opening another drop cancels this effect, clears the pending action and
    // loads the new drop.
    LaunchedEffect(dropId) {
        pendingAction.value = null
        fetchDrop(app, dropId, drop, error, totals)
    }

    // OpenDocument yields null when the user backs out of the picker, and nothing is uploaded
    // then.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            // Running the upload as a drop action means busy is shown during it, its result
            // becomes the notice and the drop and totals are reloaded afterwards.
            launchDropAction(scope, busy, notice, error, app, dropId, drop, totals) {
                uploadCodesFile(app.api, context, dropId, uri)
            }
        }
    }

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // The title falls back to "Drop" until the drop has loaded.
        TopBar(
            title = drop.value?.title ?: "Drop",
            onBack = { navController.popBackStack() },
        )
        ErrorBanner(error.value)
        val loaded = drop.value
        // No drop and no error means the first fetch is still running; with an error only the
        // banner above is shown.
        if (loaded == null) {
            if (error.value == null) {
                LoadingIndicator()
            }
        } else {
            val status = loaded.status
            // Only drafts and drops sent back for changes can be opened in the editor.
            val editable = status == "draft" || status == "changes_requested"
            // Codes can be added in every listed state; ended, cancelled and rejected drops, as
            // well as any status not in this list, hide the add-codes section.
            val canAddCodes = listOf(
                "draft", "changes_requested", "in_review", "scheduled", "active", "paused", "exhausted",
            ).contains(status)
            // started selects End rather than Cancel wording; the same list is checked again for
            // the end dialog below.
            val started = listOf("scheduled", "active", "paused", "exhausted").contains(status)
            // Closed drops lose the whole Drop controls section; a status in none of these lists
            // counts as neither started nor closed.
            val closed = listOf("ended", "cancelled", "rejected").contains(status)
            // imePadding inside the scroll keeps the codes field reachable above the keyboard.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .imePadding()
                    .navigationBarsPadding(),
            ) {
                SectionCard {
                    DropSummary(loaded)
                }
                if (editable) {
                    OutlinedButton(
                        onClick = { openDropEditor(navController, loaded) },
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    ) {
                        MenuLabel(12)
                    }
                }
                if (canAddCodes) {
                    SectionHeader("Add codes")
                    SectionCard {
                        // The form gets the same state holders and the file picker launcher as the
                        // screen, so busy, notice, error and reloaded data it writes appear here.
                        AddCodesForm(
                            codesInput, scope, app, dropId, filePicker, busy, notice, error, drop, totals,
                        )
                    }
                    HintText(
                        "One code per line: 6 to 64 letters, digits or hyphens; a CSV file uses its first column. A drop needs at least 10 codes. Codes are encrypted and never shown to you again.",
                    )
                }
                if (!closed) {
                    SectionHeader("Drop")
                    SectionCard {
                        // The dialogs at the end of this screen are driven by showActionConfirm,
                        // pickedTime and showEndConfirm, which are handed to the controls here
                        // along with pendingAction.
                        DropControls(
                            editable, scope, app, loaded, dropId, started, context, busy, pendingAction, error,
                            showActionConfirm, drop, totals, pickedTime, showEndConfirm,
                        )
                    }
                }
                // Totals show whenever the totals request succeeded, even for closed drops.
                val loadedTotals = totals.value
                if (loadedTotals != null) {
                    SectionHeader("Totals")
                    SectionCard {
                        DropTotals(loadedTotals)
                    }
                    HintText("Totals only. Streamhaven never shows who earned or claimed.")
                }
            }
        }
    }

    // The dialogs sit outside the Column, so they overlay the screen rather than scroll with it.
    if (showActionConfirm.value) {
        // Read once per composition and possibly null; both the confirm button and the text
        // receive this same value.
        val action = pendingAction.value
        AlertDialog(
            onDismissRequest = { showActionConfirm.value = false },
            confirmButton = {
                ConfirmPendingActionButton(
                    app, scope, action, showActionConfirm, busy, drop, error, totals, pendingAction, dropId,
                )
            },
            dismissButton = {
                TextButton(onClick = { showActionConfirm.value = false }) { Text("Cancel") }
            },
            title = { Text("Are you sure?") },
            text = { PendingActionText(action) },
        )
    }

    val current = drop.value
    // A loaded drop is also required, because the wording depends on its status.
    if (showEndConfirm.value && current != null) {
        // For example, a paused drop gets the End wording, while a draft or in_review drop gets
        // the Cancel wording.
        val started = listOf("scheduled", "active", "paused", "exhausted").contains(current.status)
        val title = if (started) "End this drop?" else "Cancel this drop?"
        val text = if (started) {
            "Viewers can't earn it any more. Items already earned can still be claimed. This can't be undone."
        } else {
            "It won't be reviewed or run, and its codes can go in another drop. This can't be undone."
        }
        val confirmLabel = if (started) "End drop" else "Cancel drop"
        // Dismissing only hides the dialog; confirming hands showEndConfirm and the state holders
        // to endOrCancelDrop.
        ConfirmDialog(
            title,
            text,
            confirmLabel,
            onDismiss = { showEndConfirm.value = false },
            onConfirm = {
                endOrCancelDrop(showEndConfirm, app, dropId, scope, busy, drop, error, totals, pendingAction)
            },
        )
    }

    // Read once, so the dialog text and the confirm button use the same picked time.
    val time = pickedTime.value
    if (time != null) {
        // Dismissing or Cancel clears pickedTime, which removes this dialog on the next
        // composition.
        AlertDialog(
            onDismissRequest = { pickedTime.value = null },
            confirmButton = {
                ConfirmRescheduleButton(app, scope, pickedTime, busy, drop, error, totals, pendingAction, dropId, time)
            },
            dismissButton = {
                TextButton(onClick = { pickedTime.value = null }) { Text("Cancel") }
            },
            title = { Text("Change time?") },
            text = { Text(dateTimeFormatter.format(time.atZone(ZoneId.systemDefault()))) },
        )
    }
}

/** Runs [action] in [scope] while [busy] is set, then reloads the drop. */
fun launchDropAction(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    app: AppContainer,
    dropId: String,
    drop: MutableState<Drop?>,
    totals: MutableState<JsonObject?>,
    action: suspend () -> String?,
) {
    // busy is set before the coroutine starts, so the UI can reflect it on the next frame even
    // before the action begins.
    busy.value = true
    scope.launch {
        // An error left over from an earlier action is cleared before the new one runs.
        error.value = null
        try {
            // A null result clears any earlier notice.
            notice.value = action()
            // The reload runs only when the action returned normally; fetchDrop reports its own
            // failures through error instead of throwing.
            fetchDrop(app, dropId, drop, error, totals)
        } catch (e: Throwable) {
            // A failing action skips the reload, so the previously loaded drop stays shown under
            // the error banner.
            error.value = AppHelpers.userFacingErrorMessage(e)
        } finally {
            // finally clears busy after both success and failure.
            busy.value = false
        }
    }
}

/** Loads a drop and, independently of that, its totals. */
suspend fun fetchDrop(
    app: AppContainer,
    dropId: String,
    drop: MutableState<Drop?>,
    error: MutableState<String?>,
    totals: MutableState<JsonObject?>,
) {
    // On failure drop keeps its previous value, so a failed reload after an action leaves the old
    // drop shown with the error banner.
    runCatching {
        app.api.get("/v1/drops/${ApiClient.encodePathSegment(dropId)}", Drop.serializer(), RequestPolicy.REQUIRED)
    }.onSuccess { drop.value = it }
        .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    // Totals are requested even when the drop request failed; a totals failure is ignored, leaving
    // the old totals and error untouched.
    runCatching { fetchDropTotals(app.api, dropId) }
        .onSuccess { totals.value = it }
}

/** A label with a button showing the chosen date and time. */
@Composable
fun DateTimeRow(label: String, value: Instant, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label the spare width, which pushes the button to the right edge.
        Text(label, Modifier.weight(1f))
        TextButton(onClick = onClick) {
            Text(dateTimeFormatter.format(value.atZone(ZoneId.systemDefault())))
        }
    }
}

/** Form for creating a new drop or editing an existing one. */
@Composable
fun DropEditorScreen(dropId: String?, navController: NavController) {
    val context = LocalContext.current
    val app = appContainer(context)
    val scope = rememberCoroutineScope()
    // The server's copy of the form: null for a new drop and until loading finishes; while null,
    // loadedFormSaver saves nothing and the initial null is used after recreation.
    val loadedForm = rememberSaveable(stateSaver = loadedFormSaver) { mutableStateOf<DropForm?>(null) }
    // The edited copy starts as an empty DropForm and is saved as JSON, so unsaved edits survive
    // rotation.
    val form = rememberSaveable(stateSaver = dropFormSaver) { mutableStateOf(DropForm()) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    // Both holders go to loadDropForm; for an existing drop the screen waits on loadedForm before
    // showing fields.
    LaunchedEffect(dropId) {
        loadDropForm(dropId, loadedForm, app, form, error)
    }

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        TopBar(
            title = if (dropId == null) "New drop" else "Edit drop",
            onBack = { navController.popBackStack() },
        )
        ErrorBanner(error.value)
        // A new drop (null id) shows the form at once; an existing one shows a spinner until
        // loadedForm is set, or only the banner if loading failed.
        if (dropId != null && loadedForm.value == null) {
            if (error.value == null) {
                LoadingIndicator()
            }
        } else {
            // Read once per composition and handed with the form holder to each field group, so
            // the groups can write their changes back.
            val draft = form.value
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .imePadding()
                    .navigationBarsPadding(),
            ) {
                SectionHeader("Item")
                SectionCard { ItemFields(draft, form) }
                HintText("Not game currency, gift cards, cash, crypto, NFTs or full games. Don't mention Sparks.")
                SectionHeader("Game")
                SectionCard { GameFields(draft, form) }
                SectionHeader("Codes")
                SectionCard { CodeFields(draft, form) }
                HintText("Streamhaven may ask for proof during review.")
                SectionHeader("Rules")
                // Rules is the only group given the context.
                SectionCard { RuleFields(draft, form, context) }
                HintText("A drop runs from 1 hour to 30 days. Streamhaven reviews every drop before it starts.")
                // Saving is blocked while a save runs and until item name, game name and code kind
                // are filled; blank counts as empty, so an item name of three spaces keeps the
                // button disabled.
                val canSave = !saving.value &&
                    draft.itemName.isNotBlank() &&
                    draft.gameName.isNotBlank() &&
                    draft.codeKind.isNotBlank()
                // saveDrop receives both copies of the form, and dropId, which is null for a new
                // drop.
                Button(
                    onClick = { saveDrop(scope, form, loadedForm, error, saving, dropId, app, navController) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    enabled = canSave,
                ) {
                    SaveDropLabel(saving.value)
                }
            }
        }
    }
}

/** The creator's drops, with a notice when they may not run drops yet. */
@Composable
fun DropsListScreen(navController: NavController) {
    val app = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    // Null until loaded; the New drop action receives the holder itself rather than its value.
    val eligibility = remember { mutableStateOf<DropEligibility?>(null) }
    val drops = remember { mutableStateOf<List<Drop>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the load runs once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        fetchDrops(app, eligibility, drops, error)
    }

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        TopBar(
            title = "Run drops",
            onBack = { navController.popBackStack() },
            actions = { NewDropAction(navController, eligibility) },
        )
        // The list doubles as the loaded flag: until it is set, a spinner or a full error state
        // replaces the content.
        val list = drops.value
        if (list == null) {
            val message = error.value
            if (message == null) {
                LoadingIndicator()
            } else {
                ErrorState(
                    "Couldn't load your drops",
                    message,
                    action = {
                        TextButton(onClick = {
                            scope.launch {
                                // Clearing the error first brings back the spinner while retrying,
                                // since the list is still null.
                                error.value = null
                                fetchDrops(app, eligibility, drops, error)
                            }
                        }) {
                            Text("Try again")
                        }
                    },
                )
            }
        } else {
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .navigationBarsPadding(),
            ) {
                // The notice shows only once eligibility is known and false; unknown eligibility
                // shows none.
                val ineligible = eligibility.value?.takeIf { !it.eligible }
                if (ineligible != null) {
                    SectionCard {
                        EligibilityNotice(ineligible)
                    }
                }
                SectionHeader("Your drops")
                SectionCard { DropList(list, navController) }
                HintText("Creators see totals only, never who earned or claimed.")
            }
        }
    }
}

/** Loads whether the creator may run drops, together with their drops. */
suspend fun fetchDrops(
    app: AppContainer,
    eligibility: MutableState<DropEligibility?>,
    drops: MutableState<List<Drop>?>,
    error: MutableState<String?>,
) {
    // Both requests run in order inside one runCatching, so if either fails, eligibility and drops
    // keep their old values and only error is set.
    runCatching {
        val loadedEligibility =
            app.api.get("/v1/drops/eligibility", DropEligibility.Companion.serializer(), RequestPolicy.REQUIRED)
        // The drop list is requested only after eligibility succeeded.
        loadedEligibility to fetchMyDrops(app.api)
    }.onSuccess { (loadedEligibility, loadedDrops) ->
        eligibility.value = loadedEligibility
        drops.value = loadedDrops
        // A success also clears an error left from an earlier attempt.
        error.value = null
    }.onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
}

/** A label on the left and its value on the right. */
@Composable
fun LabeledText(label: String, value: String) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label takes the spare width, leaving the value right-aligned.
        Text(label, Modifier.weight(1f))
        Text(value, color = MaterialTheme.colorScheme.onSurface)
    }
}

/** LabeledText as the Java UI calls it (EarningsSection), with the copy's Composer. */
fun LabeledText(label: String, value: String, composer: unnamed.Composer, changed: Int) =
    ServedCall.run(composer) { LabeledText(label, value) }

/** Small muted text under a section. */
@Composable
fun HintText(text: String) {
    Text(
        text,
        Modifier.padding(top = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** Renders a total that the server sends either as a number or as a string. */
fun readCountLabel(totals: JsonObject, key: String): String {
    // A missing key, a JSON array or object, and JSON null all end at "0", since null is a
    // primitive that is neither a string nor an Int.
    val primitive = totals[key] as? JsonPrimitive
    if (primitive != null) {
        // Strings pass through as text, except the marker fewer_than_5; for example
        // {"claims":"fewer_than_5"} gives Fewer than 5, while {"claims":"12"} gives 12
        // unformatted.
        if (primitive.isString) {
            if (primitive.content == "fewer_than_5") {
                return "Fewer than 5"
            }
            return primitive.content
        }
        // Numbers that fit an Int go through formatCount; a decimal such as 3.5 or a value beyond
        // Int range gives null here and ends at "0".
        val number = primitive.intOrNull
        if (number != null) {
            return formatCount(number)
        }
    }
    return "0"
}

/**
 * Maps known server status codes to labels; any other code has underscores turned to spaces and
 * its first letter capitalized, so on_hold becomes On hold.
 */
fun statusLabel(status: String): String {
    when (status) {
        "changes_requested" -> return "Changes requested"
        "active" -> return "Live"
        "paused" -> return "Paused"
        "rejected" -> return "Not approved"
        "in_review" -> return "In review"
        "scheduled" -> return "Scheduled"
        "draft" -> return "Draft"
        "ended" -> return "Ended"
        "cancelled" -> return "Cancelled"
        "exhausted" -> return "All codes earned"
    }
    // Locale.ROOT keeps the capital letter from depending on the device language.
    return status.replace('_', ' ').replaceFirstChar { it.uppercase(Locale.ROOT) }
}

/** Formats an ISO-8601 instant in the local zone; falls back to the raw text. */
fun formatTimestamp(iso: String): String =
    runCatching { dateTimeFormatter.format(Instant.parse(iso).atZone(ZoneId.systemDefault())) }
        .getOrDefault(iso)

/** Asks for a date, then a time, starting at [initial] and limited to [min]..[max]. */
fun pickDateTime(
    context: Context,
    initial: Instant,
    min: Instant?,
    max: Instant?,
    onPicked: (Instant) -> Unit,
) {
    // The same system zone seeds the pickers and turns the picked fields back into an Instant,
    // with seconds and nanoseconds set to zero.
    val zone = ZoneId.systemDefault()
    val time: ZonedDateTime = initial.atZone(zone)
    // The time dialog opens only after a date is set, and onPicked runs only after a time is set;
    // cancelling either step calls nothing. Months are zero-based here, hence monthValue - 1 in
    // and month + 1 out: March goes in as 2 and comes back as 3.
    val dialog = DatePickerDialog(
        context,
        { _, year, month, day ->
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    onPicked(ZonedDateTime.of(year, month + 1, day, hour, minute, 0, 0, zone).toInstant())
                },
                time.hour,
                time.minute,
                DateFormat.is24HourFormat(context),
            ).show()
        },
        time.year,
        time.monthValue - 1,
        time.dayOfMonth,
    )
    // Only the date picker is bounded, in epoch milliseconds; the time dialog has no limits of its
    // own.
    if (min != null) {
        dialog.datePicker.minDate = min.toEpochMilli()
    }
    if (max != null) {
        dialog.datePicker.maxDate = max.toEpochMilli()
    }
    // Showing last means the limits are in place before the user sees the calendar.
    dialog.show()
}

// The drops screens under the names and arguments that ActionHandler calls (DropsCreator.kt).

/** The creator's drops, under the name and arguments that ActionHandler's call uses. */
fun DropsListScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { DropsListScreen(navigator) }

/** The drop form (new when id is null), under the name and arguments that ActionHandler's calls use. */
fun DropFormScreen(changed: Int, composer: Composer, navigator: ComposeModifier, id: String?) =
    ServedCall.run(composer) { DropEditorScreen(id, navigator) }

/** One drop, under the name and arguments that ActionHandler's call at "dropsCreator/{id}" uses. */
fun DropEditorScreen(changed: Int, composer: Composer, navigator: ComposeModifier, id: String) =
    ServedCall.run(composer) { DropDetailScreen(id, navigator) }

/** LabeledText under the name that the drop's detail rows call (DropDetailRows, ComposeLambda case 10). */
fun infoRow(label: String, value: String, composer: unnamed.Composer, changed: Int) =
    LabeledText(label, value, composer, changed)

/** formatTimestamp under the name that the drop's detail rows call. */
fun formatInstant(iso: String): String = formatTimestamp(iso)

/** The profile's count format (ProfileScreen.kt's formatCount) under the name the drop's detail rows call. */
@JvmName("formatCount")
fun dropCountLabel(count: Int): String = formatCount(count)

/**
 * The date and time picker under the name ActionRunner2 kind 7 calls (DropExtendAction): the days
 * from [min] to [max], starting at [initial]; the picked time goes to [onPicked].
 */
fun showDatePicker(context: Context, min: Instant, initial: Instant, max: Instant, onPicked: ValueCallback) =
    pickDateTime(context, initial, min, max) { onPicked.invoke(it) }

/** A busy flag's state read as a Boolean (the "Adding..." of the drop codes' button, StreamScreenContent2 block 7). */
fun readFlag(state: qt4<*>): Boolean = state.value as Boolean
