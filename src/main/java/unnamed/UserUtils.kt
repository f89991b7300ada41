@file:JvmName("UserUtils")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The settings' rows that the Java UI calls under the name UserUtils (ScreenOptionsContent's camera
// bubble and orientation options).

/** A switch row (the settings' SwitchRow): title, description; a tap hands the flipped value on. */
fun toggle(title: String, description: String?, checked: Boolean, onChange: Consumer2<Any?>, composer: Composer, changed: Int) =
    ServedCall.run(composer) { SwitchRow(title, description, checked) { onChange.invoke(it) } }

/**
 * A picker: its label, then a button showing the current choice that opens the options; choosing
 * one hands its index on.
 */
fun dropdown(label: String, current: String?, options: List<*>, onSelect: Consumer2<Any?>, composer: Composer, changed: Int) =
    ServedCall.run(composer) {
        val open = remember { mutableStateOf(false) }
        Text(label)
        Box {
            OutlinedButton({ open.value = true }, Modifier.fillMaxWidth()) { Text(current.orEmpty()) }
            DropdownMenu(open.value, { open.value = false }) {
                options.forEachIndexed { index, option ->
                    DropdownMenuItem({ Text(option.toString()) }, { open.value = false; onSelect.invoke(index) })
                }
            }
        }
    }

/** The 8 dp gap between two rows. */
fun spacer(changed: Int, composer: Composer) = ServedCall.run(composer) { Spacer(Modifier.height(8.dp)) }

/** A picker under the name the capture settings call (CaptureSettingsSection): the dropdown above. */
fun settingMenu(label: String, current: String?, options: List<*>, onSelect: Action, composer: Composer, changed: Int) =
    dropdown(label, current, options, onSelect, composer, changed)

/** A switch row under the name the notification and Sparks toggles call (ContentLambda kinds 1 and 4). */
fun toggleRow(title: String, description: String?, checked: Boolean, onChange: Action, composer: Composer, changed: Int) =
    labeledSwitch(title, description, checked, onChange, composer, changed)
