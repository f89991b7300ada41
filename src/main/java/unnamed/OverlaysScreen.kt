package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The "overlays" route (NavRouteContent kind 24): the first commit's screen,
// OverlayScreenKt.StreamOverlays with its WidgetRow editor, on the Java UI. What the first commit
// lacks of it is written here on the served Compose: the widgets' card content (WidgetListContent:
// each widget with its corner, Edit and its switch, "Add widget" with its types, a new widget
// through DeferredAction2 kind 6, moved out as AddWidgetAction) and the editor's fields
// (OverlayEditorLambda kinds 14 to 16, which stays out).

private fun optionLabel(options: List<Pair<String, String>>, key: String?): String = options.firstOrNull { it.first == key }?.second ?: ""

@Composable
fun OverlaysScreen(navigator: ComposeModifier) {
    OverlayScreenKt.StreamOverlays(navigator, Composer.of(currentComposer) as UiComposer, 0)
}

/** A widget's title: its type's label (the editor's title, StateText kind 14). */
fun overlayWidgetTitle(widget: OverlayWidget): String = optionLabel(OverlayWidget.widgetOptions, widget.type).ifEmpty { "Widget" }

/**
 * The widgets' card content (WidgetListContent): each widget with its corner, Edit (which opens it
 * in editing) and a switch that shows or hides it; "Add widget" while there are fewer than 8, whose
 * choice of types (picking) adds a new widget and opens it in the editor. A change clears saved.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun OverlayWidgetList(list: List<OverlayWidget>, widgets: MutableState<Any?>, saved: MutableState<Any?>, editing: MutableState<Any?>, picking: MutableState<Any?>) {
    val container = appContainer(androidx.compose.ui.platform.LocalContext.current)
    fun change(changed: List<OverlayWidget>) {
        widgets.value = changed
        saved.value = false
    }
    if (list.isEmpty()) Text("No widgets yet.", color = LocalAppColors.current.textMuted)
    for (widget in list) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(overlayWidgetTitle(widget))
                Text(optionLabel(OverlayWidget.positions, widget.position), color = LocalAppColors.current.textMuted)
            }
            TextButton({ editing.value = widget }) { Text("Edit") }
            Switch(widget.visible, { on -> change(list.map { if (it.id == widget.id) it.copy(visible = on) else it }) })
        }
    }
    if (list.size < OverlayWidget.MAX_WIDGETS) {
        TextButton({ picking.value = true }) { Text("Add widget") }
    }
    if (picking.value == true) {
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
                            AddWidgetAction(type, container, (widgets.value as List<OverlayWidget>?).orEmpty(), saved, widgets, picking, editing).run()
                        }) { Text(label) }
                    }
                }
            },
        )
    }
}

/** The editor's fields of the widget in draft (StateText kind 15). */
@Composable
fun OverlayWidgetFields(draft: MutableState<Any?>) {
    val value = draft.value as OverlayWidget
    fun edit(change: (OverlayWidget) -> OverlayWidget) {
        draft.value = change(draft.value as OverlayWidget)
    }
    Column {
        val textLabel = when (value.type) { "lower_third" -> "Name"; "badge" -> "Badge text"; else -> "Label (optional)" }
        OutlinedTextField(value.text, { text -> edit { it.withText(text) } }, Modifier.fillMaxWidth(), label = { Text(textLabel) })
        if (value.type == "lower_third") {
            OutlinedTextField(value.subtitle, { text -> edit { it.copy(subtitle = text.take(40)) } }, Modifier.fillMaxWidth(), label = { Text("Second line") })
        }
        if (value.type == "subscriber_count") {
            // Only "twitch" counts Twitch's; anything else is YouTube's.
            val sources = listOf("youtube" to "YouTube", "twitch" to "Twitch")
            OptionField("Count from", if (value.platform == "twitch") "Twitch" else "YouTube", sources) { key -> edit { it.copy(platform = key) } }
        }
        if (value.type == "sparks_goal") {
            OutlinedTextField((value.goal ?: 1000).toString(), { text ->
                text.filter(Char::isDigit).take(7).toIntOrNull()?.let { goal -> edit { it.copy(goal = goal) } }
            }, Modifier.fillMaxWidth(), label = { Text("Goal") })
        }
        OptionField("Corner", optionLabel(OverlayWidget.positions, value.position), OverlayWidget.positions) { key -> edit { it.copy(position = key) } }
        OptionField("Style", optionLabel(OverlayWidget.themes, value.theme), OverlayWidget.themes) { key -> edit { it.copy(theme = key) } }
    }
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
