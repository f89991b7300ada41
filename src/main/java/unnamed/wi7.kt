@file:JvmName("wi7")

package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The served material3 Text under the copy's scrambled name (wi7.b). The copy's calls leave out
 * the arguments that were always defaulted (autoSize, textDecoration, onTextLayout) and pass the
 * rest with the served default mask: a set bit means the served default. The weight, alignment and
 * style may be the served values or the copy's names for them (ComposeTextNames.java).
 */
@JvmName("b")
fun b(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontStyle: FontStyle?,
    fontWeight: Any?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
    ServedCall.run(composer) {
        Text(
            text = text,
            modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
            color = ServedCall.color(color, isDefault(2)),
            fontSize = if (isDefault(4)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (isDefault(5)) null else fontStyle,
            fontWeight = if (isDefault(6)) null else servedWeight(fontWeight),
            fontFamily = if (isDefault(7)) null else fontFamily,
            letterSpacing = if (isDefault(8)) TextUnit.Unspecified else textUnit(letterSpacing),
            textAlign = if (isDefault(10)) null else servedAlign(textAlign),
            lineHeight = if (isDefault(11)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (isDefault(12)) TextOverflow.Clip else textOverflow(overflow),
            softWrap = if (isDefault(13)) true else softWrap,
            maxLines = if (isDefault(14)) Int.MAX_VALUE else maxLines,
            minLines = if (isDefault(15)) 1 else minLines,
            style = if (isDefault(17) || style == null) androidx.compose.material3.LocalTextStyle.current else servedStyle(style)!!,
        )
    }
}

/** A packed TextUnit: the unit type in bits 32 to 39 (1 sp, 2 em), the value's float bits below. */
internal fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** TextOverflow by its value: 1 clip, 2 ellipsis, 3 visible, 4 start ellipsis, 5 middle ellipsis. */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}
