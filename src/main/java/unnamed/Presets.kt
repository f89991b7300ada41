package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import java.time.Duration
import kotlinx.serialization.json.JsonObject

/**
 * The app's statics under the copy's name Presets (Presets.java, a library's copy, stays out): the
 * ones that the first commit's pieces call.
 */
object Presets {
    /** A count as the profile writes it (ProfileScreen.kt's formatCount). */
    @JvmStatic
    fun formatCount(count: Int): String = unnamed.formatCount(count)

    /** Loads the drop and its totals again after its codes changed (DropScreens.kt's fetchDrop). */
    @JvmStatic
    suspend fun reload(
        container: AppContainer,
        dropId: String?,
        drop: MutableState<Drop?>,
        error: MutableState<String?>,
        totals: MutableState<JsonObject?>,
    ) {
        if (dropId != null) fetchDrop(container, dropId, drop, error, totals)
    }

    /** A drop's code types (DropScreens.kt's), each as the copy's Pair that StateUpdater2 reads (ImportedFile). */
    @JvmField
    val codeTypes: List<ImportedFile> = unnamed.codeTypes.map { ImportedFile(it.first, it.second) }

    /** The creator's reasons to give a drop's codes out (DropScreens.kt's), as codeTypes. */
    @JvmField
    val creatorReasons: List<ImportedFile> = unnamed.creatorReasons.map { ImportedFile(it.first, it.second) }

    /** A drop's shortest run (DropScreens.kt's). */
    @JvmField
    val minDropDuration: Duration = unnamed.minDropDuration

    /** A flag state's value, false until set (DropActionsComposable's busy). */
    @JvmStatic
    fun readFlag(state: androidx.compose.runtime.State<*>): Boolean = state.value == true

    /**
     * A tappable line of the creator drop's actions (DropActionsComposable): its label, in [color]
     * unless defaulted (defaults bit 8: the primary colour), and an optional note under it.
     */
    @JvmStatic
    fun DropTextRow(
        label: String,
        note: String?,
        enabled: Boolean,
        color: Long,
        onClick: ClickAction,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = ServedCall.run(composer) {
        val tint = ServedCall.color(color, defaults and 8 != 0)
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled) { onClick.invoke() }
                .padding(vertical = 10.dp),
        ) {
            val base = if (tint == androidx.compose.ui.graphics.Color.Unspecified) MaterialTheme.colorScheme.primary else tint
            Text(label, color = if (enabled) base else base.copy(alpha = 0.38f))
            if (note != null) {
                Text(note, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** A toast (ChatNotices.showToast): the blocked-word limit's (BlockWordAction). */
    @JvmStatic
    fun showToast(context: android.content.Context, text: String, longDuration: Boolean) = ChatNotices.showToast(context, text, longDuration)

    /**
     * A day of the drop's run (SettingsScreenLambda kind 4's "Starts" and "Ends"): DropScreens.kt's
     * DateTimeRow, the label and a button with the date and time, whose tap runs onPick.
     */
    @JvmStatic
    fun dateRow(label: String, value: java.time.Instant, onPick: Thunk, composer: Composer, changed: Int) =
        ServedCall.run(composer) { DateTimeRow(label, value) { onPick.invoke() } }
}
