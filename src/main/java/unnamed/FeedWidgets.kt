package unnamed

import androidx.compose.foundation.background
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

/** The clip feed's screen facts and small widgets: a wide screen, a clip's backdrop colour, the author's sheet. */
object FeedWidgets {
    /** Whether the screen is at least 600 dp wide (a tablet, or a phone on its side). */
    @JvmStatic
    fun isWideScreen(composer: Composer): Boolean {
        var wide = false
        ServedCall.run(composer) { wide = LocalConfiguration.current.screenWidthDp >= 600 }
        return wide
    }

    /** The page's background: the clip's backdrop colour ("#RRGGBB"), black without one. */
    @JvmStatic
    fun backdrop(modifier: Modifier, backdrop: String?, composer: Composer): UiModifier {
        val color = backdrop?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: Color.Black
        return ModifierHandle.of(modifier.background(color))
    }

    /** The author's name over the page, closed by onDismiss. */
    @JvmStatic
    fun authorSheet(handle: String, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        ServedCall.run(composer) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onDismiss) { Text("Close") } },
                title = { Text("@$handle") },
            )
        }
    }
}
