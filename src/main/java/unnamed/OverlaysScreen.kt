package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

// The "overlays" route (NavRouteContent kind 24), written from the first commit's pieces, whose
// screen (OverlayScreenKt.StreamOverlays, WidgetRow, OverlayEditorLambda kinds 14 to 16) is Java
// UI on the Compose copy: the preview of the widgets over OverlayScreenKt's sample data, the
// widgets (up to 8) with their switches, adding one (DeferredAction2 kind 6, OverlayWidget.create)
// and editing it, and saving them to the account, from where the live stream reads them.

/** OverlayScreenKt's sample for the preview: 1204 followers, 57 viewers, 8300 subscribers, 350 Sparks, one supporter, one message. */
private val previewData = Json.parseToJsonElement(
    """{"followers":1204,"viewers":57,"subscribers":{"count":8300},"sparksGoal":{"received":350},""" +
        """"recentSupporters":[{"name":"Maya","sparks":500}],"chat":[{"name":"Jonah","text":"Great build"}]}""",
) as JsonObject

private fun optionLabel(options: List<Pair<String, String>>, key: String?): String = options.firstOrNull { it.first == key }?.second ?: ""

@Composable
fun OverlaysScreen(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val widgets = remember { mutableStateOf<List<OverlayWidget>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val editing = remember { mutableStateOf<OverlayWidget?>(null) }
    val picking = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val saved = remember { mutableStateOf(false) }
    val user = container.session.currentUser.collectAsState()
    LaunchedEffect(Unit) {
        runCatching { container.api.fetchOverlayWidgets() }
            .onSuccess { widgets.value = it }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    fun change(list: List<OverlayWidget>) {
        widgets.value = list
        saved.value = false
    }
    Column(Modifier.fillMaxSize()) {
        TopBar("Stream overlays", onBack = { navigator.popBackStack() })
        val list = widgets.value
        if (list == null) {
            if (error.value == null) LoadingIndicator() else ErrorBanner(error.value)
            return@Column
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text("Overlays are drawn into your streams, so every destination and your saved copy show them.", color = LocalAppColors.current.textMuted)
            Spacer(Modifier.height(12.dp))
            val preview = remember(list) { OverlayRenderer.render(list, previewData, 1280, 720).asImageBitmap() }
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(10.dp)).background(LocalAppColors.current.surface)) {
                Image(preview, "Overlay preview", Modifier.fillMaxSize())
            }
            SectionHeader("Widgets (up to ${OverlayWidget.MAX_WIDGETS})")
            SectionCard {
                if (list.isEmpty()) Text("No widgets yet.", color = LocalAppColors.current.textMuted)
                for (widget in list) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(optionLabel(OverlayWidget.widgetOptions, widget.type).ifEmpty { "Widget" })
                            Text(optionLabel(OverlayWidget.positions, widget.position), color = LocalAppColors.current.textMuted)
                        }
                        TextButton({ editing.value = widget }) { Text("Edit") }
                        Switch(widget.visible, { on -> change(list.map { if (it.id == widget.id) it.copy(visible = on) else it }) })
                    }
                }
                if (list.size < OverlayWidget.MAX_WIDGETS) {
                    TextButton({ picking.value = true }) { Text("Add widget") }
                }
            }
            ErrorBanner(error.value)
            Button(
                {
                    saving.value = true
                    scope.launch {
                        runCatching { container.api.saveOverlayWidgets(list) }
                            .onSuccess { widgets.value = it; error.value = null; saved.value = true }
                            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                        saving.value = false
                    }
                },
                Modifier.fillMaxWidth().padding(top = 12.dp),
                enabled = !saving.value,
            ) { Text(if (saving.value) "Saving…" else "Save") }
            if (saved.value) Text("Saved", Modifier.padding(top = 8.dp))
        }
    }
    if (picking.value) {
        AlertDialog(
            onDismissRequest = { picking.value = false },
            confirmButton = {},
            dismissButton = { TextButton({ picking.value = false }) { Text("Cancel") } },
            title = { Text("Add widget") },
            text = {
                Column {
                    for ((type, label) in OverlayWidget.widgetOptions) {
                        TextButton({
                            // The new widget joins the list and opens in the editor.
                            val widget = OverlayWidget.create(type, user.value?.displayName, System.currentTimeMillis())
                            picking.value = false
                            change(widgets.value.orEmpty() + widget)
                            editing.value = widget
                        }) { Text(label) }
                    }
                }
            },
        )
    }
    editing.value?.let { widget ->
        WidgetEditor(
            widget,
            onDismiss = { editing.value = null },
            onRemove = {
                editing.value = null
                change(widgets.value.orEmpty().filter { it.id != widget.id })
            },
            onDone = { draft ->
                editing.value = null
                change(widgets.value.orEmpty().map { if (it.id == draft.id) draft else it })
            },
        )
    }
}

/** One widget's editor (WidgetRow with OverlayEditorLambda kinds 14 to 16): its fields, then Done or Remove. */
@Composable
private fun WidgetEditor(widget: OverlayWidget, onDismiss: () -> Unit, onRemove: () -> Unit, onDone: (OverlayWidget) -> Unit) {
    val draft = remember(widget.id) { mutableStateOf(widget) }
    val value = draft.value
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onDone(draft.value) }) { Text("Done") } },
        dismissButton = { TextButton(onRemove) { Text("Remove") } },
        title = { Text(optionLabel(OverlayWidget.widgetOptions, value.type).ifEmpty { "Widget" }) },
        text = {
            Column {
                val textLabel = when (value.type) { "lower_third" -> "Name"; "badge" -> "Badge text"; else -> "Label (optional)" }
                OutlinedTextField(value.text, { draft.value = draft.value.withText(it) }, Modifier.fillMaxWidth(), label = { Text(textLabel) })
                if (value.type == "lower_third") {
                    OutlinedTextField(value.subtitle, { draft.value = draft.value.copy(subtitle = it.take(40)) }, Modifier.fillMaxWidth(), label = { Text("Second line") })
                }
                if (value.type == "subscriber_count") {
                    // Only "twitch" counts Twitch's; anything else is YouTube's.
                    val sources = listOf("youtube" to "YouTube", "twitch" to "Twitch")
                    OptionField("Count from", if (value.platform == "twitch") "Twitch" else "YouTube", sources) { draft.value = draft.value.copy(platform = it) }
                }
                if (value.type == "sparks_goal") {
                    OutlinedTextField((value.goal ?: 1000).toString(), { text ->
                        text.filter(Char::isDigit).take(7).toIntOrNull()?.let { draft.value = draft.value.copy(goal = it) }
                    }, Modifier.fillMaxWidth(), label = { Text("Goal") })
                }
                OptionField("Corner", optionLabel(OverlayWidget.positions, value.position), OverlayWidget.positions) { draft.value = draft.value.copy(position = it) }
                OptionField("Style", optionLabel(OverlayWidget.themes, value.theme), OverlayWidget.themes) { draft.value = draft.value.copy(theme = it) }
            }
        },
    )
}

/** A labelled choice among options (key, label): the chosen label, which opens the options. */
@Composable
private fun OptionField(label: String, shown: String, options: List<Pair<String, String>>, onPick: (String) -> Unit) {
    val open: MutableState<Boolean> = remember { mutableStateOf(false) }
    Column(Modifier.padding(top = 8.dp)) {
        Text(label, color = LocalAppColors.current.textMuted)
        Box {
            OutlinedButton({ open.value = true }, Modifier.fillMaxWidth()) { Text(shown) }
            DropdownMenu(open.value, { open.value = false }) {
                for ((key, option) in options) {
                    DropdownMenuItem({ Text(option) }, { open.value = false; onPick(key) })
                }
            }
        }
    }
}
