package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The served Color under the copy's name: one packed colour value (a long) boxed as the copy
 * passes it (SupporterBadges' tier colour, read as [a]), and the packed colour values of EcColors.
 */
class Color2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is Color2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = describe(a)

    companion object {
        /** Read by the copy only to initialise the Color class first; it holds no colour. */
        @JvmField
        val seed: Int = 0

        /** The served Color's text for a packed colour value. */
        @JvmStatic
        fun describe(value: Long): String = Color(value.toULong()).toString()

        /** The content colour on the action colour (a filled button's text): white, as AppTheme's onSecondary. */
        @JvmField
        val ON_ACTION: Long = Color.White.value.toLong()

        /** The served icons' path fill (SolidColor(Color.Black)); an Icon's tint colours it. */
        @JvmField
        val PATH_FILL: Long = Color.Black.value.toLong()

        /** The served Color.White under the copy's scrambled name (TierLabel's text in the light theme). */
        @JvmField
        val d: Long = Color.White.value.toLong()

        /** The served icons' path fill under the other name the copy reads it by (PATH_FILL). */
        @JvmField
        val FILL: Long = PATH_FILL

        /** An icon's tint on the accent colour (LabelledActionContent's "Post" arrow): white, as ON_ACTION. */
        @JvmField
        val TINT: Long = ON_ACTION

        /** The icons' path fill under the name the editor's timer icon reads (TimerIconPainter): PATH_FILL. */
        @JvmField
        val solid: Long = PATH_FILL

        /** The icons' path fill under the name OverlayEditorLambda's icons read: PATH_FILL. */
        @JvmField
        val defaultColor: Long = PATH_FILL

        /** The icons' path fill under the name the editor's info row icons read (SettingsScreenLambda kind 6): PATH_FILL. */
        @JvmField
        val black: Long = PATH_FILL

        /** The served Color.Unspecified, packed (16), under the copy's name: a chip colour left to the theme (ComposeRenderer kind 0). */
        @JvmField
        val unspecified: Long = Color.Unspecified.value.toLong()

        /** The served Color.copy(alpha) of a packed colour (ComposeRenderer kind 0's disabled chip colours at 38 %). */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
