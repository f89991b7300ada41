package unnamed

import androidx.compose.ui.Modifier

/**
 * A user's name as a user's row shows it (ComposeLambda case 0, UserRowContent): the app's
 * ProfileName, the verified mark and the badge after the name. Bits 1, 3, 4 and 5 of defaults keep
 * the modifier's, the badge's and the last two's defaults; the only caller leaves the last two at
 * theirs, and nothing here reads them.
 */
object DisplayNameText {
    @JvmStatic
    fun show(name: String, modifier: Modifier?, verified: Boolean, badge: String?, flag: Boolean, extra: Any?, composer: Composer, changed: Int, defaults: Int) =
        ServedCall.run(composer) {
            val base = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
            ProfileName(name, verified, if (defaults and 8 != 0) null else badge, base)
        }
}
