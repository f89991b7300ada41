@file:JvmName("zt6")

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The served Modifier.width under the copy's scrambled name (zt6.q), the width in dp. */
fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** The served Modifier.height under the copy's scrambled name (zt6.g), the height in dp. */
fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
