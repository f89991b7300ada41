@file:JvmName("ic3")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier

/**
 * The served material3 Icon of an ImageVector under the copy's scrambled name (ic3.a), with the
 * served default mask: bit 2 the modifier, bit 3 the tint (the local content colour). The icon is the
 * served ImageVector or the copy's wrapper of it (ComposeIconNames.kt).
 */
fun a(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
    ServedCall.run(composer) {
        Icon(
            imageVector = servedIcon(icon),
            contentDescription = contentDescription,
            modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            tint = if (defaults and 8 != 0) LocalContentColor.current else ServedCall.color(tint, false),
        )
    }
}
