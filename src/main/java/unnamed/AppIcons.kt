package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own icons that the Kotlin screens name; placeholders from the served icon set. */
object AppIcons {
    val spark: ImageVector = Icons.Filled.Bolt
    val views: ImageVector = Icons.Filled.PlayArrow
    val chevron: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /** The free plan banner's icon (FeatureComposables.FreePlanBanner). */
    @JvmStatic
    fun bannerIcon(): ImageVector = Icons.Filled.CheckCircle
}
