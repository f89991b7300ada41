@file:JvmName("DropScreens")

package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import java.util.Locale

// Running a drop as a creator: the drops list at "dropsCreator" (ActionHandler kind 3) and the
// drop form at "dropsCreatorNew" and "dropsCreatorEdit/{id}" (kinds 4 and 6), moved out of
// DropScreens.kt with the pieces they share (the rest of DropScreens.kt stays out of the build).
// ActionHandler's guessed names: its DropFormScreen is DropScreens.kt's DropEditorScreen (the
// form). The pieces that DropScreens.kt calls and the first commit lacks are written below it.

/** The creator's drops, under the name and arguments that ActionHandler's call uses. */
fun DropsListScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { DropsListScreen(navigator) }

/** The drop form (new when id is null), under the name and arguments that ActionHandler's calls use. */
fun DropFormScreen(changed: Int, composer: Composer, navigator: ComposeModifier, id: String?) =
    ServedCall.run(composer) { DropEditorScreen(id, navigator) }

/** Kinds of codes a drop can hand out, with their labels. */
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

/** A selectable line with a title and an optional subtitle. */
@Composable
fun ChoiceRow(
    title: String,
    subtitle: String? = null,
    selected: Boolean,
    selectedColor: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick)
            .padding(vertical = 10.dp),
    ) {
        Text(
            title,
            color = if (selected) selectedColor else MaterialTheme.colorScheme.onSurfaceVariant,
        )
        if (subtitle != null) {
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** Form for creating a new drop or editing an existing one. */
@Composable
fun DropEditorScreen(dropId: String?, navController: NavController) {
    val context = LocalContext.current
    val app = appContainer(context)
    val scope = rememberCoroutineScope()
    // Null means not loaded yet. Both forms survive configuration changes as JSON, so an edit in
    // progress isn't replaced by the server copy on rotation.
    val loadedForm = rememberSaveable(stateSaver = loadedFormSaver) { mutableStateOf<DropForm?>(null) }
    val form = rememberSaveable(stateSaver = dropFormSaver) { mutableStateOf(DropForm()) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(dropId) {
        loadDropForm(dropId, loadedForm, app, form, error)
    }

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        TopBar(
            title = if (dropId == null) "New drop" else "Edit drop",
            onBack = { navController.popBackStack() },
        )
        ErrorBanner(error.value)
        // Only editing an existing drop waits for the server copy. A new drop shows the blank form
        // at once.
        if (dropId != null && loadedForm.value == null) {
            if (error.value == null) {
                LoadingIndicator()
            }
        } else {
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
                SectionCard { RuleFields(draft, form, context) }
                HintText("A drop runs from 1 hour to 30 days. Streamhaven reviews every drop before it starts.")
                // Save stays disabled during a save and until item name, game name and code kind
                // are all non-blank.
                val canSave = !saving.value &&
                    draft.itemName.isNotBlank() &&
                    draft.gameName.isNotBlank() &&
                    draft.codeKind.isNotBlank()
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
    val eligibility = remember { mutableStateOf<DropEligibility?>(null) }
    val drops = remember { mutableStateOf<List<Drop>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        fetchDrops(app, eligibility, drops, error)
    }

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        TopBar(
            title = "Run drops",
            onBack = { navController.popBackStack() },
            actions = { NewDropAction(navController, eligibility) },
        )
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
                                // The error is cleared before retrying, so list == null with no
                                // message shows the loading indicator while the request runs.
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
                // The notice shows only once eligibility has loaded and says the creator is not
                // eligible.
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
    // Eligibility and drops load one after the other. If either fails, both states stay unchanged,
    // so the list screen never shows drops without their eligibility.
    runCatching {
        val loadedEligibility =
            app.api.get("/v1/drops/eligibility", DropEligibility.Companion.serializer(), RequestPolicy.REQUIRED)
        loadedEligibility to fetchMyDrops(app.api)
    }.onSuccess { (loadedEligibility, loadedDrops) ->
        eligibility.value = loadedEligibility
        drops.value = loadedDrops
        error.value = null
    }.onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
}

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
    // This is the fallback for unknown statuses, e.g. "on_hold" becomes "On hold".
    return status.replace('_', ' ').replaceFirstChar { it.uppercase(Locale.ROOT) }
}


// Written from their callers above: the drop as the creator's list and form read it, the form,
// its fields, its load and save, and the list's parts.

/** One of the creator's drops (GET /v1/drops/mine and /v1/drops/{id}). */
@Serializable
data class Drop(
    val id: String,
    val itemName: String = "",
    val itemDescription: String = "",
    val gameName: String = "",
    val codeType: String = "",
    val relationship: String = "",
    val requiredMinutes: Int = 0,
    val status: String = "draft",
    val codesTotal: Int = 0,
    val codesLeft: Int = 0,
) {
    val title: String get() = itemName
}

/** The drop being edited, sent as DropState sends its fields. */
@Serializable
data class DropForm(
    val itemName: String = "",
    val itemDescription: String = "",
    val gameName: String = "",
    @SerialName("codeType") val codeKind: String = "",
    val relationship: String = "",
    val requiredMinutes: Int = 30,
)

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
        val loaded = DropForm(it.itemName, it.itemDescription, it.gameName, it.codeType, it.relationship, it.requiredMinutes)
        loadedForm.value = loaded
        form.value = loaded
    }.onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
}

/** Creates the drop (POST /v1/drops) or saves its changes (PATCH /v1/drops/{id}), then goes back. */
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
            val body = Json.encodeToJsonElement(DropForm.serializer(), form.value) as JsonObject
            if (dropId == null) {
                app.api.request("POST", "/v1/drops", body, RequestPolicy.REQUIRED)
            } else {
                app.api.request("PATCH", "/v1/drops/${ApiClient.encodePathSegment(dropId)}", body, RequestPolicy.REQUIRED)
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

@Composable
fun ItemFields(draft: DropForm, form: MutableState<DropForm>) {
    OutlinedTextField(draft.itemName, { form.value = draft.copy(itemName = it) }, Modifier.fillMaxWidth(), label = { Text("Item name") })
    OutlinedTextField(draft.itemDescription, { form.value = draft.copy(itemDescription = it) }, Modifier.fillMaxWidth(), label = { Text("What viewers get") })
}

@Composable
fun GameFields(draft: DropForm, form: MutableState<DropForm>) {
    OutlinedTextField(draft.gameName, { form.value = draft.copy(gameName = it) }, Modifier.fillMaxWidth(), label = { Text("Game name") })
}

/** The kind of codes and why the creator may hand them out. */
@Composable
fun CodeFields(draft: DropForm, form: MutableState<DropForm>) {
    codeTypes.forEach { (key, label) ->
        ChoiceRow(label, selected = draft.codeKind == key, onClick = { form.value = draft.copy(codeKind = key) })
    }
    creatorReasons.forEach { (key, label) ->
        ChoiceRow(label, selected = draft.relationship == key, onClick = { form.value = draft.copy(relationship = key) })
    }
}

/** How long a viewer watches to earn the item; a field that is not a whole number is kept as it was. */
@Composable
fun RuleFields(draft: DropForm, form: MutableState<DropForm>, context: Context) {
    OutlinedTextField(
        draft.requiredMinutes.toString(),
        { text -> text.trim().toIntOrNull()?.let { form.value = draft.copy(requiredMinutes = it) } },
        Modifier.fillMaxWidth(),
        label = { Text("Minutes to watch") },
    )
}

/** "New drop", while the creator may run drops. */
@Composable
fun NewDropAction(navController: NavController, eligibility: MutableState<DropEligibility?>) {
    TextButton(
        onClick = { navController.navigate("dropsCreatorNew") },
        enabled = eligibility.value?.eligible == true,
    ) { Text("New drop") }
}

@Composable
fun EligibilityNotice(ineligible: DropEligibility) {
    Text("You can't run drops yet", style = MaterialTheme.typography.titleSmall)
    Text(ineligible.reason ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** Each drop with its status and codes; a tap opens the drop. */
@Composable
fun DropList(list: List<Drop>, navController: NavController) {
    if (list.isEmpty()) {
        Text("No drops yet", Modifier.padding(vertical = 8.dp))
    }
    list.forEach { drop ->
        Column(Modifier.fillMaxWidth().clickable { navController.navigate("dropsCreator/${drop.id}") }.padding(vertical = 8.dp)) {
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
