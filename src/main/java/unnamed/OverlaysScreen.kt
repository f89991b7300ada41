package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The "overlays" route (NavRouteContent kind 24): the first commit's screen,
// OverlayScreenKt.StreamOverlays with its WidgetRow editor, on the Java UI; the editor's title and
// fields are the first commit's OverlayEditorLambda kinds 14 to 16 (StateText). What the first
// commit lacks of it is written here on the served Compose: the widgets' card content
// (WidgetListContent: each widget with its corner, Edit and its switch, "Add widget" with its types,
// a new widget through DeferredAction2 kind 6, moved out as AddWidgetAction).

private fun optionLabel(options: List<Pair<String, String>>, key: String?): String = options.firstOrNull { it.first == key }?.second ?: ""

@Composable
fun OverlaysScreen(navigator: ComposeModifier) {
    OverlayScreenKt.StreamOverlays(navigator, Composer.of(currentComposer) as UiComposer, 0)
}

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
                StateText.title(widget, Composer.of(currentComposer))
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
