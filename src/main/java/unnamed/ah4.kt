@file:JvmName("ah4")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * The served Modifier.clickable under the copy's scrambled name (ah4.F); a set bit of defaults
 * means that argument takes the served default (enabled, the click label, the role, a Role).
 */
fun F(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<*>, defaults: Int): Modifier =
    modifier.clickable(
        enabled = if (defaults and 1 != 0) true else enabled,
        onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
        role = if (defaults and 4 != 0) null else role as Role?,
        onClick = { onClick.invoke() },
    )
