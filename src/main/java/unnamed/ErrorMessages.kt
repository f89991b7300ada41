package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

/**
 * Merging pages of a support conversation into the list that the screen shows, and the age ranges
 * that the age question (AgeGateContent) offers.
 */
object ErrorMessages {
    /** A failure's message for the user (AppHelpers'), under the name the Send Sparks panel's load calls. */
    fun userFacingErrorMessage(throwable: Throwable?): String = AppHelpers.userFacingErrorMessage(throwable)

    /** Each age range: the key kept, then the label. */
    @JvmField
    val ageRanges: List<*> = listOf(
        "under_13" to "Under 13",
        "13_15" to "13 to 15",
        "16_17" to "16 or 17",
        "18_plus" to "18 or older",
    )

    /**
     * Adds [page] to [sorted], which stays in id order (oldest first). A message already in the
     * list under the same id takes its new form, so a repeated page adds nothing.
     */
    fun mergeMessages(sorted: MutableList<SupportMessage>, page: List<SupportMessage>) {
        for (message in page) {
            val index = sorted.binarySearch { it.id.compareTo(message.id) }
            if (index >= 0) sorted[index] = message else sorted.add(-index - 1, message)
        }
    }

    /**
     * A settings row with a menu of options (SettingsScreenLambda kind 4's "Accounts at least"): the
     * label and the value shown; a tap opens the menu, whose items (SettingsScreenLambda kind 3)
     * hand the index of the one chosen on to onSelect.
     */
    @JvmStatic
    fun optionRow(label: String, value: String, options: List<*>, onSelect: Consumer2<*>, composer: Composer, changed: Int) =
        ServedCall.run(composer) {
            val expanded = remember { StateHandle.of(mutableStateOf<Any?>(false)) }
            Box {
                Row(androidx.compose.ui.Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(vertical = 12.dp)) {
                    Text(label, androidx.compose.ui.Modifier.weight(1f))
                    Text(value)
                }
                DropdownMenu(expanded.value == true, { expanded.value = false }) {
                    SettingsScreenLambda(options, onSelect, expanded, 3.toByte()).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
                }
            }
        }
}
