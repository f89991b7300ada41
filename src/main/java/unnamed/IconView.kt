package unnamed

import androidx.compose.ui.Modifier

/** The served material3 Icon under the copy's name (IconView.show), as ic3.a. */
object IconView {
    @JvmStatic
    fun show(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)
    }
}
