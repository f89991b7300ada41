package unnamed

import androidx.compose.ui.graphics.SolidColor

/** The served SolidColor brush under the copy's name, from a packed colour: the most derived of cz6's chain. */
class SolidBrush(color: Long) : ClipCallbacks2(color) {
    val brush: SolidColor
        get() = served
}
