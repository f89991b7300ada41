@file:JvmName("DropsCreator")

package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import java.util.Locale
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.time.Instant

// Running a drop as a creator (DropScreens.kt; the entries that ActionHandler calls as
// DropScreens' stand there): the drops list at "dropsCreator" (ActionHandler
// kind 3), the drop at "dropsCreator/{id}" (kind 5) and the drop form at "dropsCreatorNew" and
// "dropsCreatorEdit/{id}" (kinds 4 and 6). ActionHandler's guessed names: its DropFormScreen is
// DropScreens.kt's DropEditorScreen (the form), and its DropEditorScreen is DropDetailScreen. The
// pieces that DropScreens.kt calls and the first commit lacks are written here.

// Written from their callers above: the drop as the creator's list and form read it, the form,
// its fields, its load and save, and the list's parts.

/** The creator's drop under the name DropScreens.kt reads: CreatorDrop, read by CreatorDropSerializer. */
typealias Drop = CreatorDrop

/**
 * The drop being edited: the first commit's DropState, under the name DropScreens.kt gives it (a
 * new drop's form starts from DropState(), the blank drop; the savers keep it as DropStateJson).
 */
typealias DropForm = DropState

/** The kind of codes under the name DropScreens.kt's save rule reads. */
val DropState.codeKind: String get() = codeType

@Serializable
class DropList(val items: List<Drop>)

suspend fun fetchMyDrops(api: ApiClient): List<Drop> =
    api.get("/v1/drops/mine", DropList.serializer(), RequestPolicy.REQUIRED).items

/** Loads the drop being edited into both forms; a new drop (null id) keeps the blank form. */
suspend fun loadDropForm(
    dropId: String?,
    loadedForm: MutableState<DropForm?>,
    app: AppContainer,
    form: MutableState<DropForm>,
    error: MutableState<String?>,
) {
    if (dropId == null || loadedForm.value != null) return
    runCatching {
        app.api.get("/v1/drops/${ApiClient.encodePathSegment(dropId)}", Drop.serializer(), RequestPolicy.REQUIRED)
    }.onSuccess {
        val blank = DropState()
        val loaded = DropState(
            it.itemName, it.itemDescription, it.game.name, blank.gameRating, it.minAge, it.codeType, it.relationship,
            it.publisherName ?: "", it.proofNote, it.requiredMinutes, it.minAccountDays,
            it.startsAt.takeIf(String::isNotEmpty)?.let(Instant::parse) ?: blank.startsAt,
            it.endsAt.takeIf(String::isNotEmpty)?.let(Instant::parse) ?: blank.endsAt,
        )
        loadedForm.value = loaded
        form.value = loaded
    }.onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
}

/**
 * Creates the drop (POST /v1/drops) or saves its changes (PATCH /v1/drops/{id}), then goes back;
 * the body is DropState's (its start and end only where they changed from the drop as loaded).
 */
fun saveDrop(
    scope: CoroutineScope,
    form: MutableState<DropForm>,
    loadedForm: MutableState<DropForm?>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
    dropId: String?,
    app: AppContainer,
    navController: NavController,
) {
    saving.value = true
    scope.launch {
        error.value = null
        try {
            val body = form.value.toJson(loadedForm.value)
            suspendCoroutineUninterceptedOrReturn<Drop> { caller ->
                if (dropId == null) AppUtils.createDrop(app.api, body, caller) else AppUtils.submitDrop(app.api, dropId, body, caller)
            }
            loadedForm.value = form.value
            navController.popBackStack()
        } catch (e: Throwable) {
            error.value = AppHelpers.userFacingErrorMessage(e)
        } finally {
            saving.value = false
        }
    }
}

@Composable
fun SaveDropLabel(saving: Boolean) {
    Text(if (saving) "Saving…" else "Save drop")
}

/** The item's name and what viewers get, set through the first commit's StateUpdater2 kinds 15 and 16. */
@Composable
fun ItemFields(draft: DropState, form: MutableState<DropState>) {
    OutlinedTextField(draft.itemName, { StateUpdater2(StateHandle.of(form), 15).accept(it) }, Modifier.fillMaxWidth(), label = { Text("Item name") })
    OutlinedTextField(draft.itemDescription, { StateUpdater2(StateHandle.of(form), 16).accept(it) }, Modifier.fillMaxWidth(), label = { Text("What viewers get") })
}

/** The game's name, set through StateUpdater2 kind 13. */
@Composable
fun GameFields(draft: DropState, form: MutableState<DropState>) {
    OutlinedTextField(draft.gameName, { StateUpdater2(StateHandle.of(form), 13).accept(it) }, Modifier.fillMaxWidth(), label = { Text("Game name") })
}

/** The kind of codes and why the creator may hand them out, chosen through StateUpdater2 kinds 19 and 20. */
@Composable
fun CodeFields(draft: DropState, form: MutableState<DropState>) {
    codeTypes.forEachIndexed { index, (key, label) ->
        ChoiceRow(label, selected = draft.codeKind == key, onClick = { StateUpdater2(StateHandle.of(form), 19).accept(index) })
    }
    creatorReasons.forEachIndexed { index, (key, label) ->
        ChoiceRow(label, selected = draft.relationship == key, onClick = { StateUpdater2(StateHandle.of(form), 20).accept(index) })
    }
}

/**
 * The drop's requirements: the first commit's SettingsScreenLambda kind 4 (the watch minutes in
 * steps of 15, the accounts' age, the start and the end) over the drop being edited.
 */
@Composable
fun ColumnScope.RuleFields(draft: DropState, form: MutableState<DropState>, context: Context) {
    SettingsScreenLambda(draft, StateHandle.of(form), context, 4.toByte())
        .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
}

/** "New drop", while the creator may run drops. */
@Composable
fun NewDropAction(navController: NavController, eligibility: MutableState<DropEligibility?>) {
    TextButton(
        onClick = { navController.navigate("dropsCreatorNew") },
        enabled = eligibility.value?.eligible == true,
    ) { MenuLabel(9) }
}

@Composable
fun EligibilityNotice(ineligible: DropEligibility) {
    Text("You can't run drops yet", style = MaterialTheme.typography.titleSmall)
    Text(dropEligibilityMessage(ineligible.reason), color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** Why the account may not run drops, by the eligibility's reason (ComposeLambda case 11, moved out). */
fun dropEligibilityMessage(reason: String?): String = when (reason) {
    "creator_beta" -> "Drops are open to a small group of creators for now."
    "creator_suspended" -> "Drops are paused on your account while Streamly looks at a problem with an earlier drop."
    "creator_age" -> "Drops are for creators 18 or older. Confirm your age in Sparks setup or when you start earning a drop."
    "creator_restricted" -> "Your account is restricted, so you can't run drops right now."
    "creator_account_age" -> "Your account needs to be at least 30 days old to run drops."
    else -> "You can't run drops right now."
}

/** Each drop with its status and codes; a tap opens the drop (DropsCreatorAction mode 1). */
@Composable
fun DropList(list: List<Drop>, navController: NavController) {
    if (list.isEmpty()) {
        Text("No drops yet", Modifier.padding(vertical = 8.dp))
    }
    list.forEach { drop ->
        Column(Modifier.fillMaxWidth().clickable { DropsCreatorAction(navController as fw4, drop, 1).invoke() }.padding(vertical = 8.dp)) {
            Text(drop.itemName)
            Text("${statusLabel(drop.status)} · ${drop.codesLeft} of ${drop.codesTotal} codes left", style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun ErrorState(title: String, message: String, action: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(message)
        action()
    }
}

// Written from DropDetailScreen's calls (the drop's own screen at "dropsCreator/{id}").

/** An action on the drop that asks first: its path under /v1/drops/{id}/ and its question. */
class PendingDropAction(val action: String, val label: String, val question: String)

/** Adds codes, one a line (POST /v1/drops/{id}/codes), through the first commit's AppUtils.submitCodes. */
suspend fun addDropCodes(api: ApiClient, dropId: String, text: String): CodesResult =
    CodesResult(suspendCoroutineUninterceptedOrReturn<JsonObject> { AppUtils.submitCodes(api, dropId, text, it) })

private fun addedNotice(reply: JsonObject): String {
    val added = reply["added"]?.jsonPrimitive?.intOrNull ?: 0
    return if (added == 1) "1 code added" else "$added codes added"
}

// SupportChatCoroutine.submitCodes of the first commit, moved out: codes added to a drop (its
// convoId is the drop's id, submitting and sent the drop and its totals that Presets.reload loads
// again, repeatable the busy flag). AddCodesForm's button runs it.
suspend fun submitCodes(
    action: CodesRequest,
    notice: MutableState<String?>,
    err: MutableState<String?>,
    repeatable: MutableState<Boolean>,
    container: AppContainer,
    convoId: String?,
    submitting: MutableState<Drop?>,
    sent: MutableState<JsonObject?>,
  ) {
    val result = runCatching { action.execute() }
    result.getOrNull()?.let { codes ->
      val parts = buildList {
        // The added count is always reported, even when zero; the skip counts appear only when
        // positive.
        add("${Presets.formatCount(codes.added)} codes added.")
        if (codes.repeated > 0) add("${Presets.formatCount(codes.repeated)} repeated lines skipped.")
        if (codes.invalid > 0) add("${Presets.formatCount(codes.invalid)} lines weren't codes.")
      }
      notice.value = parts.joinToString(" ")
      err.value = null
      Presets.reload(container, convoId, submitting, err, sent)
    }
    result.exceptionOrNull()?.let { err.value = Errors.messageOf(it) }
    // Cleared after both success and failure.
    repeatable.value = false
  }

/**
 * Adds the codes of a picked file: each line's first column. The first commit's UploadLoader
 * (mode 0) reads it, at most 1 MB, and tells a CSV file by its type, else its name.
 */
suspend fun uploadCodesFile(api: ApiClient, context: Context, dropId: String, uri: Uri): String? {
    val file = withContext(Dispatchers.IO) { UploadLoader(context, uri, null, 0).o(this, null) as KeyLabelPair }
    val reply = suspendCoroutineUninterceptedOrReturn<JsonObject> {
        AppUtils.uploadCodes(api, dropId, file.key as ByteArray, file.label as Boolean, it)
    }
    return addedNotice(reply)
}

suspend fun fetchDropTotals(api: ApiClient, dropId: String): JsonObject =
    api.get("/v1/drops/${ApiClient.encodePathSegment(dropId)}/totals", JsonObject.serializer(), RequestPolicy.REQUIRED)

/** "Edit drop": DropsCreatorAction mode 0 (the navigator is the app's ComposeModifier, an fw4). */
fun openDropEditor(navController: NavController, drop: Drop) {
    DropsCreatorAction(navController as fw4, drop, 0).invoke()
}

/** The drop's card: the first commit's detail rows (DropDetailRows, ComposeLambda case 10). */
@Composable
fun DropSummary(drop: Drop) {
    DropDetailRows(drop, 10).invoke(null, Composer.of(currentComposer), 0)
}

@Composable
fun AddCodesForm(
    codesInput: MutableState<TextFieldValue>,
    scope: CoroutineScope,
    app: AppContainer,
    dropId: String,
    filePicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    busy: MutableState<Boolean>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    drop: MutableState<Drop?>,
    totals: MutableState<JsonObject?>,
) {
    OutlinedTextField(
        codesInput.value, { codesInput.value = it }, Modifier.fillMaxWidth(),
        label = { Text("Codes, one a line") }, minLines = 3,
    )
    notice.value?.let { Text(it, Modifier.padding(top = 8.dp)) }
    Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Button(
            onClick = {
                val text = codesInput.value.text
                busy.value = true
                scope.launch {
                    val request = object : CodesRequest {
                        override suspend fun execute() = addDropCodes(app.api, dropId, text).also { codesInput.value = TextFieldValue() }
                    }
                    submitCodes(request, notice, error, busy, app, dropId, drop, totals)
                }
            },
            enabled = !busy.value && codesInput.value.text.isNotBlank(),
        ) { AddCodesLabel(busy) }
        TextButton(onClick = { filePicker.launch(importMimeTypes) }, enabled = !busy.value) { Text("Import a file") }
    }
}

/** The codes button's label, the first commit's StreamScreenContent2 block 7 ("Adding..." while busy). */
@Composable
private fun AddCodesLabel(busy: MutableState<Boolean>) {
    StreamScreenContent2(StateHandle.of(busy) as qt4<*>, 7.toByte()).invoke(null, Composer.of(currentComposer), 0)
}

/**
 * The drop's actions: the first commit's DropActionsComposable (submit for review while editable,
 * pause, resume, extend the end once, end or cancel), its 15 values in this order.
 */
@Composable
fun DropControls(
    editable: Boolean,
    scope: CoroutineScope,
    app: AppContainer,
    loaded: Drop,
    dropId: String,
    started: Boolean,
    context: Context,
    busy: MutableState<Boolean>,
    pendingAction: MutableState<PendingDropAction?>,
    error: MutableState<String?>,
    showActionConfirm: MutableState<Boolean>,
    drop: MutableState<Drop?>,
    totals: MutableState<JsonObject?>,
    pickedTime: MutableState<Instant?>,
    showEndConfirm: MutableState<Boolean>,
) {
    DropActionsComposable(
        editable, scope, app, loaded, dropId, started, context, StateHandle.of(busy), StateHandle.of(pendingAction),
        StateHandle.of(error), StateHandle.of(showActionConfirm), StateHandle.of(drop), StateHandle.of(totals),
        StateHandle.of(pickedTime), StateHandle.of(showEndConfirm),
    ).invoke(null, Composer.of(currentComposer), 0)
}

/** Runs a request on the drop while busy, then reloads it; a failure shows as the error. */
fun runDropRequest(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    app: AppContainer,
    dropId: String,
    drop: MutableState<Drop?>,
    totals: MutableState<JsonObject?>,
    pendingAction: MutableState<PendingDropAction?>,
    method: String,
    what: String,
    body: JsonObject?,
) {
    pendingAction.value = null
    launchDropAction(scope, busy, mutableStateOf(null), error, app, dropId, drop, totals) {
        app.api.request(method, "/v1/drops/${ApiClient.encodePathSegment(dropId)}/$what", body, RequestPolicy.REQUIRED)
        null
    }
}

@Composable
fun ConfirmPendingActionButton(
    app: AppContainer,
    scope: CoroutineScope,
    action: PendingDropAction?,
    showActionConfirm: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    drop: MutableState<Drop?>,
    error: MutableState<String?>,
    totals: MutableState<JsonObject?>,
    pendingAction: MutableState<PendingDropAction?>,
    dropId: String,
) {
    TextButton(onClick = {
        showActionConfirm.value = false
        if (action != null) {
            runDropRequest(scope, busy, error, app, dropId, drop, totals, pendingAction, "POST", action.action, null)
        }
    }) { Text(action?.label ?: "OK") }
}

@Composable
fun PendingActionText(action: PendingDropAction?) {
    Text(action?.question ?: "")
}

fun endOrCancelDrop(
    showEndConfirm: MutableState<Boolean>,
    app: AppContainer,
    dropId: String,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    drop: MutableState<Drop?>,
    error: MutableState<String?>,
    totals: MutableState<JsonObject?>,
    pendingAction: MutableState<PendingDropAction?>,
) {
    showEndConfirm.value = false
    runDropRequest(scope, busy, error, app, dropId, drop, totals, pendingAction, "POST", "end", null)
}

@Composable
fun ConfirmRescheduleButton(
    app: AppContainer,
    scope: CoroutineScope,
    pickedTime: MutableState<Instant?>,
    busy: MutableState<Boolean>,
    drop: MutableState<Drop?>,
    error: MutableState<String?>,
    totals: MutableState<JsonObject?>,
    pendingAction: MutableState<PendingDropAction?>,
    dropId: String,
    time: Instant,
) {
    TextButton(onClick = {
        pickedTime.value = null
        val body = ApiClient.buildJsonObject { put("endsAt", JsonPrimitive(time.toString())) }
        runDropRequest(scope, busy, error, app, dropId, drop, totals, pendingAction, "PATCH", "schedule", body)
    }) { Text("Change") }
}

/** The drop's totals: codes, earned and claimed. */
@Composable
fun DropTotals(totals: JsonObject) {
    // EarningsSection kind 0, the first commit's rows of the drop's totals.
    EarningsSection(totals, 0).invoke(null, Composer.of(currentComposer), 0)
}
