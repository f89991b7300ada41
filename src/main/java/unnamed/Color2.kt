package unnamed

import androidx.compose.ui.graphics.Color

/** The served Color under the copy's name, for the packed colour values (longs) of EcColors. */
object Color2 {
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
}
