package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/*
 * Hands the Compose copy's names for material3's Text and ui-text's units on to the served ones
 * (material3 1.4, ui-text 1.9). Each copy name of Text takes the copy's argument list, the one that
 * wi7.b takes, and shows the text as the served Text does. A weight, an alignment or a style may come
 * as the served value or as the copy's wrapper of it (ComposeTextNames.java).
 */

/** The served FontWeight of a weight argument: the served one, or the copy's wrapper of it. */
internal fun servedWeight(weight: Any?): FontWeight? = ComposeTextNames.weight(weight)

/** The served TextAlign of an alignment argument: the served one, or the copy's by its value. */
internal fun servedAlign(align: Any?): TextAlign? =
    if (align == null || align is TextAlign) align as TextAlign? else textAlignOf(ComposeTextNames.alignValue(align)!!)

/** The served TextAlign of its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
internal fun textAlignOf(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** The served TextStyle of a style argument: the served one, or the copy's wrapper of it. */
internal fun servedStyle(style: Any?): TextStyle? = ComposeTextNames.style(style)

/** yj7's constructor: the served TextStyle with the values whose defaults bit is clear. */
fun servedTextStyle(
    color: Long,
    fontSize: Long,
    fontWeight: Any?,
    letterSpacing: Long,
    fontFamily: FontFamily?,
    textAlign: Int,
    lineHeight: Long,
    defaults: Int,
): TextStyle {
    fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
    return TextStyle(
        color = ServedCall.color(color, isDefault(0)),
        fontSize = if (isDefault(1)) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (isDefault(2)) null else servedWeight(fontWeight),
        fontFamily = if (isDefault(5)) null else fontFamily,
        letterSpacing = if (isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
        textAlign = if (isDefault(15)) TextAlign.Unspecified else textAlignOf(textAlign),
        lineHeight = if (isDefault(17)) TextUnit.Unspecified else textUnit(lineHeight),
    )
}

/** TextStyle2.copy: the style with the values whose defaults bit (by argument order) is clear. */
fun copyServedTextStyle(
    style: Any?,
    color: Long,
    fontSize: Long,
    fontWeight: Any?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    lineHeight: Long,
    textAlign: Any?,
    defaults: Int,
): TextStyle {
    fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
    val served = servedStyle(style)!!
    return served.copy(
        color = if (isDefault(0)) served.color else ServedCall.color(color, false),
        fontSize = if (isDefault(1)) served.fontSize else textUnit(fontSize),
        fontWeight = if (isDefault(2)) served.fontWeight else servedWeight(fontWeight),
        fontFamily = if (isDefault(3)) served.fontFamily else fontFamily,
        letterSpacing = if (isDefault(4)) served.letterSpacing else textUnit(letterSpacing),
        lineHeight = if (isDefault(5)) served.lineHeight else textUnit(lineHeight),
        textAlign = if (isDefault(6)) served.textAlign else servedAlign(textAlign) ?: TextAlign.Unspecified,
    )
}

/**
 * A served composable of a content argument. A served composable lambda is one already; any other
 * is a first-commit block, called with the Java UI's Composer.
 */
@Suppress("UNCHECKED_CAST")
internal fun servedContent(content: Any): @Composable () -> Unit =
    if (content is androidx.compose.runtime.internal.ComposableLambda) {
        content as @Composable () -> Unit
    } else {
        val block: (androidx.compose.runtime.Composer, Int) -> Unit =
            { composer, changed -> ComposeLambdas.invoke(content, Composer.of(composer), changed) }
        block as @Composable () -> Unit
    }

/** The served material3 Text under the copy's name TextBlock, and LocalTextStyle as DEFAULT_STYLE. */
object TextBlock {
    /** The served LocalTextStyle's current style, as the copy's TextStyle2. */
    @JvmField
    val DEFAULT_STYLE: ProvidableCompositionLocal<Any> =
        compositionLocalWithComputedDefaultOf { ComposeTextNames.textStyle2(LocalTextStyle.currentValue) }

    @JvmStatic
    @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    @JvmName("b")
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    @JvmName("render")
    fun render(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    @JvmName("Text")
    fun textUpper(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    @JvmName("show")
    fun show(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** The served material3 Text under the copy's name TextComposables. */
object TextComposables {
    @JvmStatic
    @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** The served material3 Text under the copy's name TextComponent. */
object TextComponent {
    @JvmStatic
    @JvmName("render")
    fun render(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** The served material3 Text (textLabel) and ProvideTextStyle (withTextStyle) under the copy's name TextLabels. */
object TextLabels {
    @JvmStatic
    @JvmName("textLabel")
    fun textLabel(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /** The served ProvideTextStyle: content shows with style merged into the current text style. */
    @JvmStatic
    fun withTextStyle(style: Any, content: Any, composer: Composer, changed: Int) {
        val block = servedContent(content)
        ServedCall.run(composer) { ProvideTextStyle(servedStyle(style)!!, block) }
    }
}

/** The served material3 Text under the copy's name TextRenderer. */
object TextRenderer {
    @JvmStatic
    @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** The served material3 Text under the copy's name TextExtensionsKt. */
object TextExtensionsKt {
    @JvmStatic
    @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** The served material3 Text under the copy's name TextViews. */
object TextViews {
    @JvmStatic
    @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** The served material3 Text under the copy's name Texts, and the string joins the copy calls on it (as Strings'). */
object Texts {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = Strings.concat(first, second, third)

    /** prefix followed by number, e.g. (5, "size ") gives "size 5". */
    @JvmStatic
    fun concat(number: Int, prefix: String): String = Strings.concatNumber(number, prefix)

    @JvmStatic
    @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/**
 * The served material3 Text under the copy's name Request2 (Text, show, send, text and make), and
 * the content colour that material3's components give their content (provide).
 */
object Request2 {
    @JvmStatic
    @JvmName("Text")
    fun textUpper(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    @JvmName("show")
    fun show(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    @JvmName("send")
    fun send(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    @JvmName("make")
    fun make(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        unnamed.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /** Shows content with color as the served LocalContentColor, as material3 gives its content. */
    @JvmStatic
    fun provide(color: Long, content: Any, composer: Composer, changed: Int) {
        val block = servedContent(content)
        ServedCall.run(composer) {
            CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), block)
        }
    }
}

/** The copy's TextUnit helpers: packed served TextUnit values. */
object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = makeTextUnit(0x100000000L, value.toFloat())

    /** The packed TextUnit of a unit type (bits 32 to 39 of the packed value: 1 sp, 2 em) and a value. */
    @JvmStatic
    fun makeTextUnit(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** TextStyle2's shortened constructor (ClipFeed.kt's defaultStyle): a set bit of defaults, by the served constructor's order, keeps that default. */
fun servedTextStyle(color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, shadow: StrokeStyle?, textAlign: Int, lineHeight: Long, defaults: Int): TextStyle {
    fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
    return TextStyle(
        color = if (isDefault(0)) Color.Unspecified else ServedCall.color(color, false),
        fontSize = if (isDefault(1)) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (isDefault(2)) null else servedWeight(fontWeight),
        letterSpacing = if (isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
        shadow = if (isDefault(13)) null else shadow?.served,
        textAlign = if (isDefault(15)) TextAlign.Unspecified else servedAlign(textAlign) ?: TextAlign.Unspecified,
        lineHeight = if (isDefault(17)) TextUnit.Unspecified else textUnit(lineHeight),
    )
}
