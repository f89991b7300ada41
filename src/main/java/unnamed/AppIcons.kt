package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own icons that the Kotlin screens name; placeholders from the served icon set. */
object AppIcons {
    val spark: ImageVector = Icons.Filled.Bolt
}
