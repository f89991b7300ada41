package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** The served material3 Text under the copy's name (TextLabel.show), as wi7.b. */
object TextLabel {
    @JvmStatic
    @JvmName("show")
    fun show(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
    }
}
