/*
 * Compose screens for asking a creator for a personal video, viewing and acting on one request,
 * editing the creator's own request settings, and listing sent and received requests, plus small
 * readers for JSON fields. Each screen keeps the server's reply as a JsonObject in remembered
 * state, loads it in a LaunchedEffect and recomposes from it. While no data and no error are
 * present a spinner shows; with an error only the banner shows. Actions call appContainer.api from
 * rememberCoroutineScope and put the server's reply back into that state, so buttons and status
 * labels follow what the server returns. The getX helpers give null, false or an empty list for
 * missing keys or JSON of the wrong kind, so partial payloads render without throwing.
 */
@file:JvmName("JsonFields")

package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

/**
 * Maps category keys to chip labels. The request form falls back to all seven keys when
 * availability lists no categories, and a key missing here is shown as its raw text.
 */
val occasionLabels = mapOf(
    "birthday" to "Birthday",
    "congrats" to "Congratulations",
    "encouragement" to "Encouragement",
    "advice" to "Advice",
    "question" to "A question",
    "hello" to "Hello",
    "other" to "Something else",
)

/**
 * Request form for one creator. Availability decides between a spinner, an "unavailable" message
 * and the form. The profile only supplies the display name. Sending posts the chosen category,
 * recipient and message, then opens the created request.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun RequestVideoScreen(creatorId: String, navigator: ComposeModifier) {
    val appContainer = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val appState = appContainer.appState.collectAsState()
    val availability = remember { mutableStateOf<JsonObject?>(null) }
    val profile = remember { mutableStateOf<JsonObject?>(null) }
    val category = remember { mutableStateOf<String?>(null) }
    val forMe = remember { mutableStateOf(true) }
    val recipientName = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val sending = remember { mutableStateOf(false) }
    // Remembered once per composition of this screen, so every send from it carries the same key,
    // including a retry after a failed send. A new key comes only when the screen leaves
    // composition and is built again.
    val idempotencyKey = remember { UUID.randomUUID().toString() }
    val config = appState.value.config
    val darkTheme = isSystemInDarkTheme()

    // Keyed on creatorId, so it runs again only if the id changes. On failure availability stays
    // null, so the body below shows the banner and no spinner.
    LaunchedEffect(creatorId) {
        try {
            availability.value = appContainer.api.getVideoRequestAvailability(creatorId)
            error.value = null
        } catch (err: Throwable) {
            error.value = AppHelpers.userFacingErrorMessage(err)
        }
    }
    // Runs on every resume, including the first, so the name refreshes after returning from
    // another screen. Failures become null and never touch error, so the title falls back to
    // creatorId.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        scope.launch {
            profile.value = runCatching { appContainer.api.getCreatorProfile(creatorId) }.getOrNull()
        }
    }

    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        TopBar("Request a video", { navigator.goBack() })
        ErrorBanner(error.value)
        val loaded = availability.value
        if (loaded == null) {
            if (error.value == null) {
                LoadingIndicator()
            }
        } else if (!getBoolean(loaded, "available")) {
            val reason = getString(loaded, "reason")
            EmptyState(
                if (reason == "paused") {
                    "Requests are paused right now."
                } else if (reason == "full") {
                    "This creator has all the requests they can take this week."
                } else {
                    "This creator isn't taking requests."
                },
            )
        } else {
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .imePadding()
                    .navigationBarsPadding(),
            ) {
                SectionCard {
                    Text(
                        getString(profile.value, "displayName") ?: creatorId,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The price line appears only when "price" reads as an Int. A value of 12.5 or
                    // a missing key hides it.
                    getInt(loaded, "price")?.let { price ->
                        Text(
                            "$price Sparks",
                            color = if (darkTheme) Color.White else LocalAppColors.current.textMuted,
                        )
                    }
                }
                SectionHeader("Occasion")
                // Array entries that are not primitives are dropped; any primitive keeps its
                // content text.
                val offered = getArray(loaded, "categories").mapNotNull { (it as? JsonPrimitive)?.content }
                // For example, ["birthday","other"] gives two chips, while an empty or missing
                // array gives one chip per occasionLabels key.
                val categories = if (offered.isEmpty()) occasionLabels.keys.toList() else offered
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Tapping a chip selects it and tapping it again keeps it selected, so once
                    // chosen a category can be changed but not cleared. It starts null, which
                    // keeps sending disabled until a chip is tapped.
                    categories.forEach { key ->
                        FilterChip(
                            selected = category.value == key,
                            onClick = { category.value = key },
                            label = { Text(occasionLabels[key] ?: key) },
                        )
                    }
                }
                SectionHeader("Who it's for")
                Row(verticalAlignment = Alignment.CenterVertically) {
                    FilterChip(
                        selected = forMe.value,
                        onClick = { forMe.value = true },
                        label = { Text("For me") },
                    )
                    Spacer(Modifier.padding(4.dp))
                    FilterChip(
                        selected = !forMe.value,
                        onClick = { forMe.value = false },
                        label = { Text("For someone else") },
                    )
                }
                // Text typed here stays in state when switching back to "For me", but the request
                // body leaves it out in that case.
                if (!forMe.value) {
                    OutlinedTextField(
                        recipientName.value,
                        JsonLimitUpdater(loaded, recipientName, 0),
                        Modifier.fillMaxWidth(),
                        label = { Text("Their name") },
                        singleLine = true,
                    )
                }
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(
                    message.value,
                    JsonLimitUpdater(loaded, message, 1),
                    Modifier.fillMaxWidth().height(140.dp),
                    label = { Text("What should the video say?") },
                )
                // A "splitSentence" string in the app config replaces the built-in sentence.
                Text(
                    getString(config, "splitSentence")
                        ?: "Streamers get half of what ExampleApp receives for the Sparks they're sent. The other half keeps ExampleApp running, including its servers.",
                    Modifier.padding(top = 8.dp),
                    color = LocalAppColors.current.textMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(12.dp))
                // For example, with a category chosen, "For someone else" selected and an empty
                // name, sending stays disabled. A message of only spaces also counts as blank. The
                // sending flag blocks a second tap while a send is in flight.
                val canSend = !sending.value && category.value != null &&
                    message.value.isNotBlank() &&
                    (forMe.value || recipientName.value.isNotBlank())
                // sending is set before the launch and cleared after the try/catch whatever the
                // outcome, so the button comes back after a failure.
                Button(
                    onClick = {
                        sending.value = true
                        scope.launch {
                            try {
                                val created = appContainer.api.createVideoRequest(
                                    creatorId,
                                    idempotencyKey,
                                    buildJsonObject {
                                        // canSend guarantees a category is chosen whenever the
                                        // button can be pressed.
                                        put("category", category.value)
                                        put("forSelf", forMe.value)
                                        if (!forMe.value) put("recipientName", recipientName.value.trim())
                                        put("message", message.value.trim())
                                    },
                                )
                                // Navigation happens only when the reply holds "id" as a JSON
                                // string. A numeric id, or none at all, leaves the user on the
                                // form with no error shown.
                                getString(created, "id")?.let { navigator.openVideoRequest(it) }
                            } catch (err: Throwable) {
                                error.value = AppHelpers.userFacingErrorMessage(err)
                            }
                            sending.value = false
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canSend,
                ) {
                    Text("Send request")
                }
            }
        }
    }
}

/**
 * Shows one request from the viewer's side, given by "role", and offers only the actions the
 * server flags as true in "actions". Accept, cancel, report, hide and decline each go to the
 * server, and the returned request replaces the shown one. Recording hands a cache file to the
 * camera, uploads it with the note, then reloads the request.
 */
@Composable
fun VideoRequestScreen(requestId: String, navigator: ComposeModifier) {
    val context = LocalContext.current
    val appContainer = appContainer(context)
    val scope = rememberCoroutineScope()
    val appState = appContainer.appState.collectAsState()
    val request = remember { mutableStateOf<JsonObject?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val showReport = remember { mutableStateOf(false) }
    val showDecline = remember { mutableStateOf(false) }
    val note = remember { mutableStateOf("") }
    // One cache file per request id. Each recording overwrites the same file before it is
    // uploaded.
    val videoFile = remember { File(context.cacheDir, "request_" + requestId + ".mp4") }

    LaunchedEffect(requestId) {
        loadVideoRequest(appContainer, requestId, request, error)
    }
    // The CaptureVideo contract reports true only when a video was saved to the given uri; a
    // cancelled capture changes nothing. After the upload the whole request is fetched again
    // rather than read from the upload's reply.
    val recordLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CaptureVideo()) { recorded ->
        if (recorded) {
            busy.value = true
            scope.launch {
                try {
                    appContainer.api.uploadVideoRequestVideo(requestId, videoFile, note.value)
                    loadVideoRequest(appContainer, requestId, request, error)
                } catch (err: Throwable) {
                    error.value = AppHelpers.userFacingErrorMessage(err)
                }
                busy.value = false
            }
        }
    }

    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        TopBar("Video request", { navigator.goBack() })
        ErrorBanner(error.value)
        val loaded = request.value
        if (loaded == null) {
            if (error.value == null) {
                LoadingIndicator()
            }
        } else {
            // Only the role "creator" shows the requester as the other party. Any other role, null
            // included, shows the creator.
            val role = getString(loaded, "role")
            val actions = getObject(loaded, "actions")
            val otherParty = getObject(loaded, if (role == "creator") "requester" else "creator")
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .imePadding()
                    .navigationBarsPadding(),
            ) {
                SectionCard {
                    Text(getString(otherParty, "name") ?: "", style = MaterialTheme.typography.titleMedium)
                    Text(statusLabel(getString(loaded, "status"), role), color = LocalAppColors.current.textMuted)
                    getString(loaded, "message")?.let { Text(it) }
                }
                val video = getObject(loaded, "video")
                if (video != null) {
                    Spacer(Modifier.height(12.dp))
                    val url = getString(video, "url")
                    if (url != null) {
                        // 0.5625 is 9 divided by 16, a portrait frame: a 360dp width gives a 640dp
                        // height.
                        VideoPlayer(
                            url,
                            Modifier.fillMaxWidth().aspectRatio(0.5625f).background(Color.Black),
                        )
                    }
                    // A blank note is treated the same as no note.
                    val videoNote = getString(video, "note")?.takeIf { it.isNotBlank() }
                    if (videoNote != null) {
                        Text(videoNote, Modifier.padding(top = 6.dp))
                    }
                    if (getBoolean(video, "underReview")) {
                        Text("ExampleApp is checking this video.", color = LocalAppColors.current.textMuted)
                    }
                }
                Spacer(Modifier.height(12.dp))
                // A missing "actions" object makes every flag false, so no action buttons appear.
                // All of them share busy, so one running action disables the others.
                if (getBoolean(actions, "accept")) {
                    Button(
                        onClick = {
                            // ConfirmActionLambda kind 1, the first commit's accept: the action with an empty body.
                            VideoRequestKt.confirmAction(scope, busy, appContainer, requestId, request, error, 1)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy.value,
                    ) {
                        Text("Accept")
                    }
                }
                if (getBoolean(actions, "record")) {
                    // Length limits come from the app config's "video" object. They are only shown
                    // as text and are not passed to the camera.
                    val limits = getObject(appState.value.config, "video")
                    OutlinedTextField(
                        note.value,
                        { note.value = it },
                        Modifier.fillMaxWidth(),
                        label = { Text("Note (optional)") },
                    )
                    Spacer(Modifier.height(8.dp))
                    // FileProvider.getUriForFile throws IllegalArgumentException when no provider
                    // with this authority is declared or the file lies outside its configured
                    // paths.
                    Button(
                        onClick = {
                            val uri = FileProvider.getUriForFile(
                                context,
                                context.packageName + ".files",
                                videoFile,
                            )
                            recordLauncher.launch(uri)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy.value,
                    ) {
                        // busy is shared, so this label also reads "Uploading..." while any other
                        // action is running.
                        Text(if (busy.value) "Uploading..." else "Record video")
                    }
                    // For example, a config of {"video":{"maxSeconds":90}} gives "5 to 90
                    // seconds."
                    val minSeconds = getInt(limits, "minSeconds") ?: 5
                    Text(
                        minSeconds.toString() + " to " + (getInt(limits, "maxSeconds") ?: 60) + " seconds.",
                        color = LocalAppColors.current.textMuted,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Declining goes through a confirmation dialog first, unlike accept and cancel.
                if (getBoolean(actions, "decline")) {
                    OutlinedButton(
                        onClick = { showDecline.value = true },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy.value,
                    ) {
                        Text("Decline")
                    }
                }
                if (getBoolean(actions, "cancel")) {
                    OutlinedButton(
                        onClick = {
                            // ConfirmActionLambda kind 2, the first commit's cancel: the action with an empty body.
                            VideoRequestKt.confirmAction(scope, busy, appContainer, requestId, request, error, 2)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy.value,
                    ) {
                        Text("Cancel request")
                    }
                }
                // Report only opens the dialog. The action runs from the dialog's submit callback
                // below.
                if (getBoolean(actions, "report")) {
                    TextButton(onClick = { showReport.value = true }) {
                        Text("Report")
                    }
                }
                // The action is launched and navigator.goBack() runs straight after it, without
                // waiting for its result.
                if (getBoolean(actions, "hide")) {
                    // Adding NonCancellable replaces the scope's Job, so the launched coroutine is
                    // not a child of the composition scope and is not cancelled when the screen
                    // leaves composition.
                    TextButton(
                        onClick = {
                            runRequestAction(
                                CoroutineScope(scope.coroutineContext + NonCancellable), busy, appContainer, requestId, request, error,
                                "hide", JsonObject(emptyMap()),
                            )
                            navigator.goBack()
                        },
                    ) {
                        Text("Hide")
                    }
                }
            }
        }
    }
    // The dialog closes before the action starts, and the chosen reason is sent as the body's
    // "reason".
    if (showReport.value) {
        ReportDialog(
            "this request",
            { showReport.value = false },
            { reason ->
                showReport.value = false
                runRequestAction(
                    scope, busy, appContainer, requestId, request, error,
                    "report", buildJsonObject { put("reason", reason) },
                )
            },
        )
    }
    // Dismissing only hides the dialog. Confirming hands the dialog flag and the shared state to
    // DeclineRequestAction.
    if (showDecline.value) {
        ConfirmDialog(
            "Decline this request?",
            "The Sparks go back to the requester. Your reason stays private.",
            "Decline",
            { showDecline.value = false },
            { DeclineRequestAction(showDecline, scope, busy, appContainer, requestId, request, error).run() },
        )
    }
}

/**
 * Runs a named action on a request. The server's reply replaces the shown request, so its status
 * and action flags come from the server and are not changed locally. Success clears the banner.
 * busy is cleared after success and after failure alike, so the buttons come back either way.
 */
fun runRequestAction(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    appContainer: AppContainer,
    requestId: String,
    request: MutableState<JsonObject?>,
    error: MutableState<String?>,
    action: String,
    body: JsonObject,
) {
    busy.value = true
    scope.launch {
        try {
            request.value = appContainer.api.runVideoRequestAction(requestId, action, body)
            error.value = null
        } catch (err: Throwable) {
            error.value = AppHelpers.userFacingErrorMessage(err)
        }
        busy.value = false
    }
}

/**
 * On failure the previous request stays in state and only the banner is set, so a failed reload
 * after an upload keeps showing the old content.
 */
suspend fun loadVideoRequest(
    appContainer: AppContainer,
    requestId: String,
    request: MutableState<JsonObject?>,
    error: MutableState<String?>,
) {
    runCatching { appContainer.api.getVideoRequest(requestId) }
        .onSuccess {
            request.value = it
            error.value = null
        }
        .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
}

/**
 * Creator-side settings. It loads the settings once, copies the numbers into text fields and sends
 * patches for price and limits. The accepting switch and the occasion chips are drawn by
 * StreamUiLambda and OccasionChips from the same settings and error state.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun VideoRequestSettingsScreen(navigator: ComposeModifier) {
    val appContainer = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val config = appContainer.appState.collectAsState().value.config
    val settings = remember { mutableStateOf<JsonObject?>(null) }
    val priceText = remember { mutableStateOf("") }
    val weeklyLimitText = remember { mutableStateOf("") }
    val turnaroundText = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so this runs once per composition of the screen. The text fields are filled
    // only here, and a missing or non-integer value leaves a field empty.
    LaunchedEffect(Unit) {
        try {
            val loaded = appContainer.api.getVideoRequestSettings()
            settings.value = loaded
            priceText.value = getInt(loaded, "price")?.toString() ?: ""
            weeklyLimitText.value = getInt(loaded, "weeklyLimit")?.toString() ?: ""
            turnaroundText.value = getInt(loaded, "turnaroundDays")?.toString() ?: ""
            error.value = null
        } catch (err: Throwable) {
            error.value = AppHelpers.userFacingErrorMessage(err)
        }
    }

    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        TopBar("Your request settings", { navigator.goBack() })
        ErrorBanner(error.value)
        val loaded = settings.value
        if (loaded == null) {
            if (error.value == null) {
                LoadingIndicator()
            }
        } else {
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .imePadding()
                    .navigationBarsPadding(),
            ) {
                SectionCard {
                    // The switch and what keeps it from turning on (StreamUiLambda kind 5, the
                    // first commit's piece): it mirrors the server's "accepting", and a toggle
                    // sends just that; the switch moves once the response replaces settings.
                    StreamUiLambda(loaded, scope, appContainer, StateHandle.of(settings), StateHandle.of(error), 5.toByte())
                        .invoke(null, Composer.of(currentComposer), 0)
                }
                SectionHeader("Price and limits")
                SectionCard {
                    OutlinedTextField(
                        priceText.value,
                        { priceText.value = it },
                        Modifier.fillMaxWidth(),
                        label = { Text("Price in Sparks") },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        weeklyLimitText.value,
                        { weeklyLimitText.value = it },
                        Modifier.fillMaxWidth(),
                        label = { Text("Requests per week") },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        turnaroundText.value,
                        { turnaroundText.value = it },
                        Modifier.fillMaxWidth(),
                        label = { Text("Days to deliver") },
                        singleLine = true,
                    )
                    // After a save the settings object is replaced, but the text fields keep what
                    // was typed and are not refilled from the reply.
                    Button(
                        onClick = {
                            saveVideoRequestSettings(
                                scope, appContainer, settings, error,
                                buildJsonObject {
                                    // Only fields that parse as Int go into the patch. For
                                    // example, price " 25 " becomes 25, while an empty or "abc"
                                    // weekly limit is left out of the patch entirely.
                                    priceText.value.trim().toIntOrNull()?.let { put("price", it) }
                                    weeklyLimitText.value.trim().toIntOrNull()?.let { put("weeklyLimit", it) }
                                    turnaroundText.value.trim().toIntOrNull()?.let { put("turnaroundDays", it) }
                                },
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text("Save")
                    }
                }
                SectionHeader("Occasions you take")
                // Turned into a set, so duplicate categories from the server count once.
                val offered = getArray(loaded, "categories")
                    .mapNotNull { (it as? JsonPrimitive)?.content }
                    .toSet()
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Only keys in occasionLabels get a chip, in the map's insertion order. A
                    // category the server returns outside that map has no chip, but it stays in
                    // offered and is sent back with every toggle (OccasionChips, the first
                    // commit's piece).
                    OccasionChips(offered, scope, appContainer, StateHandle.of(settings), StateHandle.of(error))
                        .invoke(this, Composer.of(currentComposer), 0)
                }
                HorizontalDivider(
                    Modifier.padding(vertical = 12.dp),
                    color = LocalAppColors.current.divider,
                )
                Text(
                    getString(config, "splitSentence")
                        ?: "Streamers get half of what ExampleApp receives for the Sparks they're sent. The other half keeps ExampleApp running, including its servers.",
                    color = LocalAppColors.current.textMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Sends a partial settings object and stores the server's full reply in place of the settings.
 * There is no busy flag here, so several saves can run at once, and whichever finishes last sets
 * the state.
 */
fun saveVideoRequestSettings(
    scope: CoroutineScope,
    appContainer: AppContainer,
    settings: MutableState<JsonObject?>,
    error: MutableState<String?>,
    patch: JsonObject,
) {
    scope.launch {
        try {
            settings.value = appContainer.api.updateVideoRequestSettings(patch)
            error.value = null
        } catch (err: Throwable) {
            error.value = AppHelpers.userFacingErrorMessage(err)
        }
    }
}

/**
 * Lists the requests the user sent or received. Each tab loads its own list, and each row opens
 * the request when it has a string id.
 */
@Composable
fun VideoRequestsScreen(navigator: ComposeModifier) {
    val appContainer = appContainer(LocalContext.current)
    val tab = remember { mutableIntStateOf(0) }
    val requests = remember { mutableStateOf<List<JsonElement>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    // Keyed on the tab index, so switching tabs fetches again. The previous tab's list stays in
    // state until the new one arrives or the fetch fails.
    LaunchedEffect(tab.intValue) {
        try {
            requests.value = appContainer.api.getVideoRequests(if (tab.intValue == 0) "requester" else "creator")
            error.value = null
        } catch (err: Throwable) {
            error.value = AppHelpers.userFacingErrorMessage(err)
        }
    }

    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        TopBar("Video requests", { navigator.goBack() }) {
            TextButton(onClick = { navigator.openVideoRequestSettings() }) {
                Text("Your settings")
            }
        }
        TabRow(
            selectedTabIndex = tab.intValue,
            containerColor = LocalAppColors.current.background,
        ) {
            Tab(selected = tab.intValue == 0, onClick = { tab.intValue = 0 }, text = { Text("Sent") })
            Tab(selected = tab.intValue == 1, onClick = { tab.intValue = 1 }, text = { Text("Received") })
        }
        ErrorBanner(error.value)
        val value = requests.value
        // On a failed first load the list is null, so neither the spinner nor the empty state
        // shows, only the banner.
        if (value == null && error.value == null) {
            LoadingIndicator()
        }
        if (value != null && value.isEmpty()) {
            EmptyState(
                if (tab.intValue == 0) "No requests yet" else "No requests for you yet",
                if (tab.intValue == 0) {
                    "Ask a creator for a personal video from their profile."
                } else {
                    "Turn on video requests in Your settings."
                },
            )
        }
        LazyColumn(contentPadding = PaddingValues(16.dp)) {
            // A null list gives no rows. An element that is not an object renders with an empty
            // name and status, and is not clickable because it has no id.
            items(value.orEmpty()) { element ->
                val item = element as? JsonObject
                val id = getString(item, "id")
                // The role comes from the selected tab, not from the item: tab 0 means the viewer
                // is the requester.
                val role = if (tab.intValue == 0) "requester" else "creator"
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable(enabled = id != null) { id?.let { navigator.openVideoRequest(it) } }
                        .padding(vertical = 12.dp),
                ) {
                    Text(
                        getString(getObject(item, if (role == "creator") "requester" else "creator"), "name") ?: "",
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(statusLabel(getString(item, "status"), role), color = LocalAppColors.current.textMuted)
                }
            }
        }
    }
}

/**
 * A missing key or a value that is not an array gives an empty list, never null.
 */
fun getArray(obj: JsonObject?, key: String): List<JsonElement> =
    (obj?.get(key) as? JsonArray) ?: emptyList()

/**
 * true only when the value is a primitive whose content reads as true. A missing key, null or any
 * other content gives false.
 */
fun getBoolean(obj: JsonObject?, key: String): Boolean =
    (obj?.get(key) as? JsonPrimitive)?.booleanOrNull == true

/**
 * Java callers see this function as getInteger. A fraction, a number outside the Int range or a
 * missing key gives null.
 */
@JvmName("getInteger")
fun getInt(obj: JsonObject?, key: String): Int? =
    (obj?.get(key) as? JsonPrimitive)?.intOrNull

fun getObject(obj: JsonObject?, key: String): JsonObject? =
    obj?.get(key) as? JsonObject

/**
 * Unknown statuses are shown as their raw text and a null status as an empty string. Only
 * "accepted" and "pending" change their wording with the role.
 */
fun statusLabel(status: String?, role: String?): String = when (status) {
    "accepted" -> if (role == "creator") "Accepted. Record your video." else "Accepted"
    "text_review" -> "Being checked by ExampleApp"
    "pending" -> if (role == "creator") "Waiting for your answer" else "Waiting for the creator"
    "delivered" -> "Delivered"
    "video_review" -> "Video being checked by ExampleApp"
    "ended" -> "Ended"
    "revoked" -> "Removed by ExampleApp"
    else -> status ?: ""
}

/**
 * Only JSON strings count. {"id":42} gives null, because a number's primitive is not a string,
 * which is why such an id neither opens a row nor navigates after sending.
 */
fun getString(obj: JsonObject?, key: String): String? =
    (obj?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content

/** A string field or null, under the name the co-host pieces call (CohostInvitationCard). */
fun optString(obj: JsonObject?, key: String): String? = getString(obj, key)
