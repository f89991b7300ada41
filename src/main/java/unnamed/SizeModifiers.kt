package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The served size modifiers under the copy's name, sizes in dp. */
object SizeModifiers {
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
