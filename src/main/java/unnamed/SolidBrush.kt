package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** The served SolidColor brush under the copy's name, from a packed colour. */
class SolidBrush(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
