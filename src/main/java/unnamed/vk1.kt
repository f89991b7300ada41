@file:JvmName("vk1")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The served Modifier.padding under the copy's scrambled names, in dp; a set bit of defaults
 * means that side takes the served default, 0.
 */
fun J(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
    horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
    vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
)

fun L(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier = modifier.padding(
    start = if (defaults and 1 != 0) 0.dp else start.dp,
    top = if (defaults and 2 != 0) 0.dp else top.dp,
    end = if (defaults and 4 != 0) 0.dp else end.dp,
    bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
)
