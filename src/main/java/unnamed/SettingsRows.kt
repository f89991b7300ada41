@file:JvmName("SettingsRows")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The settings' two rows that ComposableLambda2 restarts. A choice row shows its title and the
 * current choice (subtitle); a tap opens the options, and the one picked goes to onPick.
 */
fun choiceRow(title: String, subtitle: String?, options: List<*>, onPick: Action, composer: Composer, changed: Int) =
    ServedCall.run(composer) { ChoiceRow(title, subtitle, options) { onPick.invoke(it) } }

/**
 * A custom row: its leading content (the Java UI's composable lambda), the title and subtitle, and
 * its own trailing content at the end.
 */
fun customRow(leading: Function2<Any?, Any?, Any?>?, title: String, subtitle: String?, trailing: ComposableContent, composer: Composer, changed: Int) =
    ServedCall.run(composer) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            leading?.invoke(Composer.of(currentComposer), 0)
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) { RowTexts(title, subtitle) }
            trailing.invoke(currentComposer, 0)
        }
    }

@Composable
private fun ChoiceRow(title: String, subtitle: String?, options: List<*>, onPick: (Any?) -> Unit) {
    val open = remember { mutableStateOf(false) }
    Box {
        Column(Modifier.fillMaxWidth().clickable { open.value = true }.padding(vertical = 12.dp)) { RowTexts(title, subtitle) }
        DropdownMenu(open.value, { open.value = false }) {
            for (option in options) {
                DropdownMenuItem({ Text(option.toString()) }, { open.value = false; onPick(option) })
            }
        }
    }
}

@Composable
private fun RowTexts(title: String, subtitle: String?) {
    Text(title)
    if (subtitle != null) {
        Text(subtitle, color = Color(ColorLocals.COLORS.current.secondaryText.toULong()), style = TypographyLocals.typography.current.caption)
    }
}
