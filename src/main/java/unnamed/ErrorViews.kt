package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * The app's error panel as the Java UI calls it (ComposeRenderer's "Couldn't search"): the title,
 * the message under it and the action's content (a retry button), with the Java UI's composer,
 * changed flags and defaults (bit 2: no modifier given).
 */
object ErrorViews {
    @JvmStatic
    fun errorPanel(title: String, message: String?, modifier: Modifier?, action: Any?, composer: Composer, changed: Int, defaults: Int) =
        ServedCall.run(composer) {
            Column(if (defaults and 4 != 0 || modifier == null) Modifier else modifier) {
                Text(title, fontWeight = FontWeight.SemiBold)
                if (message != null) Text(message, color = Color(ColorLocals.COLORS.current.secondaryText.toULong()))
                if (action != null) servedContent(action)()
            }
        }
}
