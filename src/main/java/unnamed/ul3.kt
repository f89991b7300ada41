@file:JvmName("ul3")

package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The served material3 HorizontalDivider under the copy's scrambled name (ul3.h), the thickness in
 * dp and the colour packed; a set bit of defaults means that argument takes the served default.
 */
fun h(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
    ServedCall.run(composer) {
        HorizontalDivider(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            thickness = if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
            color = if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong()),
        )
    }
}
