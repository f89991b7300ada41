package unnamed

import androidx.compose.ui.graphics.Color

/** The served Color constants the copy names, packed as the copy passes colours. */
object ColorValues {
    @JvmField
    val black: Long = Color.Black.value.toLong()
}
