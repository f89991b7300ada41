@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/*
 * Hands the Compose copy's material3 components on to the served ones (material3 1.4). The copy's
 * names for them are the Java classes of ComposeMaterial3Names.java, which call these with the
 * copy's argument lists: the copy's calls leave out the arguments that were always defaulted, and a
 * set bit of defaults (the served function's, by its parameter order) takes the served default.
 * Arguments whose type is another family's name come as Any and are read as the served value, or
 * as the `served` value of the copy's wrapper of it.
 */

/**
 * A served value of type: the value itself, or the one that the copy's wrapper of it keeps as
 * `served` (a Java field, or a Kotlin property's getter).
 */
internal fun <T> servedOf(value: Any?, type: Class<T>): T? = when {
    value == null -> null
    type.isInstance(value) -> type.cast(value)
    else -> type.cast(
        value.javaClass.fields.firstOrNull { it.name == "served" }?.get(value)
            ?: value.javaClass.getMethod("getServed").invoke(value),
    )
}

/** A click handler of the copy's (a Function0 under one of its names). */
internal fun servedAction(action: Any): () -> Unit = { (action as Function0<*>).invoke() }

/**
 * A change handler of the copy's (a Function1 under one of its names). Kotlin's cast reads the
 * first arity a class has, so one that is also a Function0 (StateToggle) is taken by Java's cast.
 */
@Suppress("UNCHECKED_CAST")
internal fun valueAction(action: Any): Function1<Any?, Any?> = (Function1::class.java as Class<Function1<Any?, Any?>>).cast(action)

/**
 * A served composable with a scope receiver (RowScope, ColumnScope) of a content argument: a served
 * composable lambda is called as one; any other is a first-commit block (a Function3 or a
 * ComposableFunction), called with the scope and the Java UI's Composer.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S> servedScopedContent(content: Any): @Composable S.() -> Unit =
    if (content is androidx.compose.runtime.internal.ComposableLambda) {
        // Through a lambda of three: a cast of the ComposableLambda itself reads its arity as 2 (it
        // is a Function2 first), so Kotlin's cast to a scoped composable refuses it.
        val block: (S, androidx.compose.runtime.Composer, Int) -> Unit =
            { scope, composer, changed -> content.invoke(scope, composer, changed) }
        block as @Composable S.() -> Unit
    } else {
        val block: (S, androidx.compose.runtime.Composer, Int) -> Unit =
            { scope, composer, changed ->
                // A ComposableFunction (the first commit's labels, SignInLabels) takes the same three.
                if (content is ComposableFunction) content.invoke(UiHandles.scope(scope, composer), Composer.of(composer), changed)
                else (content as Function3<Any?, Any?, Any?, Any?>).invoke(UiHandles.scope(scope, composer), Composer.of(composer), changed)
            }
        block as @Composable S.() -> Unit
    }

private fun isDefault(defaults: Int, bit: Int) = defaults and (1 shl bit) != 0

/**
 * The served Button (filled): onClick, modifier, enabled, shape, colors, elevation, border,
 * contentPadding and the row content.
 */
fun materialButton(onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, contentPadding: Any?, content: Any, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        Button(
            onClick = servedAction(onClick),
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 2)) true else enabled,
            shape = if (isDefault(defaults, 3)) ButtonDefaults.shape else servedOf(shape, Shape::class.java)!!,
            colors = if (isDefault(defaults, 4)) ButtonDefaults.buttonColors() else servedOf(colors, ButtonColors::class.java)!!,
            elevation = if (isDefault(defaults, 5)) ButtonDefaults.buttonElevation() else servedOf(elevation, ButtonElevation::class.java),
            border = if (isDefault(defaults, 6)) null else servedOf(border, BorderStroke::class.java),
            contentPadding = if (isDefault(defaults, 7)) ButtonDefaults.ContentPadding else servedOf(contentPadding, PaddingValues::class.java)!!,
            content = servedScopedContent<RowScope>(content),
        )
    }
}

/** The served OutlinedButton: onClick, modifier, enabled, shape, colors, border, contentPadding and the row content. */
fun materialOutlinedButton(onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, contentPadding: Any?, content: Any, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        val isEnabled = if (isDefault(defaults, 2)) true else enabled
        OutlinedButton(
            onClick = servedAction(onClick),
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            enabled = isEnabled,
            shape = if (isDefault(defaults, 3)) ButtonDefaults.outlinedShape else servedOf(shape, Shape::class.java)!!,
            colors = if (isDefault(defaults, 4)) ButtonDefaults.outlinedButtonColors() else servedOf(colors, ButtonColors::class.java)!!,
            border = if (isDefault(defaults, 6)) ButtonDefaults.outlinedButtonBorder(isEnabled) else servedOf(border, BorderStroke::class.java),
            contentPadding = if (isDefault(defaults, 7)) ButtonDefaults.ContentPadding else servedOf(contentPadding, PaddingValues::class.java)!!,
            content = servedScopedContent<RowScope>(content),
        )
    }
}

/** The served TextButton: onClick, modifier, enabled, shape, colors, contentPadding and the row content. */
fun materialTextButton(onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?, content: Any, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        TextButton(
            onClick = servedAction(onClick),
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 2)) true else enabled,
            shape = if (isDefault(defaults, 3)) ButtonDefaults.textShape else servedOf(shape, Shape::class.java)!!,
            colors = if (isDefault(defaults, 4)) ButtonDefaults.textButtonColors() else servedOf(colors, ButtonColors::class.java)!!,
            contentPadding = if (isDefault(defaults, 7)) ButtonDefaults.TextButtonContentPadding else servedOf(contentPadding, PaddingValues::class.java)!!,
            content = servedScopedContent<RowScope>(content),
        )
    }
}

/** The served IconButton: onClick, modifier, enabled, colours and the content (bits 1 to 3 of defaults). */
fun materialIconButton(onClick: Any, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        IconButton(
            onClick = servedAction(onClick),
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 2)) true else enabled,
            colors = if (isDefault(defaults, 3) || colors == null) IconButtonDefaults.iconButtonColors() else servedOf(colors, IconButtonColors::class.java)!!,
            content = servedContent(content),
        )
    }
}

/** The served ButtonDefaults.buttonColors of a container and a content colour (bits 0 and 1 of defaults). */
fun materialButtonColors(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors {
    lateinit var colors: ButtonColors
    ServedCall.run(composer) {
        val base = ButtonDefaults.buttonColors()
        colors = base.copy(
            containerColor = if (isDefault(defaults, 0)) base.containerColor else Color(containerColor.toULong()),
            contentColor = if (isDefault(defaults, 1)) base.contentColor else Color(contentColor.toULong()),
        )
    }
    return colors
}

/** The served indeterminate CircularProgressIndicator: modifier, color, stroke width, track colour, stroke cap, gap. */
fun materialCircularProgress(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        CircularProgressIndicator(
            modifier = if (isDefault(defaults, 0) || modifier == null) Modifier else modifier,
            color = if (isDefault(defaults, 1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            strokeWidth = if (isDefault(defaults, 2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (isDefault(defaults, 3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            strokeCap = if (isDefault(defaults, 4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCapOf(strokeCap),
            gapSize = if (isDefault(defaults, 5)) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else gapSize.dp,
        )
    }
}

/** The served LinearProgressIndicator of a progress function: progress, modifier, colours, stroke cap, gap, stop indicator. */
fun materialLinearProgress(progress: Any, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        val cap = if (isDefault(defaults, 4)) ProgressIndicatorDefaults.LinearStrokeCap else strokeCapOf(strokeCap)
        val colorValue = if (isDefault(defaults, 2)) ProgressIndicatorDefaults.linearColor else Color(color.toULong())
        LinearProgressIndicator(
            progress = { ((progress as Function0<*>).invoke() as Number).toFloat() },
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            color = colorValue,
            trackColor = if (isDefault(defaults, 3)) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
            strokeCap = cap,
            gapSize = if (isDefault(defaults, 5)) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
            drawStopIndicator = if (isDefault(defaults, 6) || drawStopIndicator == null) {
                { ProgressIndicatorDefaults.drawStopIndicator(drawScope = this, stopSize = ProgressIndicatorDefaults.LinearTrackStopIndicatorSize, color = colorValue, strokeCap = cap) }
            } else {
                @Suppress("UNCHECKED_CAST")
                drawStopIndicator as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit
            },
        )
    }
}

/** The served indeterminate LinearProgressIndicator: modifier, colours (bits 1 and 2 of defaults), stroke cap and gap. */
fun materialLinearIndeterminate(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        LinearProgressIndicator(
            modifier = modifier ?: Modifier,
            color = if (isDefault(defaults, 1)) ProgressIndicatorDefaults.linearColor else Color(color.toULong()),
            trackColor = if (isDefault(defaults, 2)) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
            strokeCap = strokeCapOf(strokeCap),
            gapSize = gapSize.dp,
        )
    }
}

/** The served StrokeCap by its value: 0 Butt, 1 Round, 2 Square. */
internal fun strokeCapOf(value: Int): StrokeCap = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

/** The served DropdownMenuItem: text, onClick, modifier, leading and trailing icons, enabled, colors, content padding. */
fun materialMenuItem(text: Any, onClick: Any, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, colors: Any?, contentPadding: Any?, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        DropdownMenuItem(
            text = servedContent(text),
            onClick = servedAction(onClick),
            modifier = if (isDefault(defaults, 2) || modifier == null) Modifier else modifier,
            leadingIcon = if (isDefault(defaults, 3) || leadingIcon == null) null else servedContent(leadingIcon),
            trailingIcon = if (isDefault(defaults, 4) || trailingIcon == null) null else servedContent(trailingIcon),
            enabled = if (isDefault(defaults, 5)) true else enabled,
            colors = if (isDefault(defaults, 6)) MenuDefaults.itemColors() else servedOf(colors, MenuItemColors::class.java)!!,
            contentPadding = if (isDefault(defaults, 7)) MenuDefaults.DropdownMenuItemContentPadding else servedOf(contentPadding, PaddingValues::class.java)!!,
        )
    }
}

/**
 * The served Switch: checked, the change handler (a Function1 of the copy's, or none), modifier,
 * enabled and the colours, given as the sixteen packed colours of the served SwitchColors in its
 * constructor's order (or null for the served defaults).
 */
fun materialSwitch(checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, enabled: Boolean, colors: LongArray?, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange?.let { change -> { value: Boolean -> valueAction(change).invoke(value); Unit } },
            modifier = if (isDefault(defaults, 2) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 4)) true else enabled,
            colors = if (isDefault(defaults, 5) || colors == null) androidx.compose.material3.SwitchDefaults.colors() else switchColors(colors),
        )
    }
}

private fun switchColors(c: LongArray): SwitchColors {
    fun color(i: Int) = Color(c[i].toULong())
    return SwitchColors(
        color(0), color(1), color(2), color(3), color(4), color(5), color(6), color(7),
        color(8), color(9), color(10), color(11), color(12), color(13), color(14), color(15),
    )
}

/** The served Checkbox: checked, the change handler (a Function1 of the copy's, or none), modifier, enabled, colors. */
fun materialCheckbox(checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange?.let { change -> { value: Boolean -> valueAction(change).invoke(value); Unit } },
            modifier = if (isDefault(defaults, 2) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 3)) true else enabled,
            colors = if (isDefault(defaults, 4) || colors == null) androidx.compose.material3.CheckboxDefaults.colors() else servedOf(colors, CheckboxColors::class.java)!!,
        )
    }
}

/** The served rememberModalBottomSheetState; the copy's sheets skip the partly expanded stop. */
fun materialSheetState(composer: Composer): SheetState {
    lateinit var state: SheetState
    ServedCall.run(composer) { state = rememberModalBottomSheetState(skipPartiallyExpanded = true) }
    return state
}

/**
 * The served ModalBottomSheet: the dismiss handler, modifier, state, maximum width, gestures,
 * shape, container, content and scrim colours, drag handle, window insets, properties and the
 * column content (bits 0 to 12 of defaults, tonal elevation left at its default).
 */
fun materialBottomSheet(
    onDismissRequest: Any,
    modifier: Modifier?,
    sheetState: SheetState?,
    sheetMaxWidth: Float,
    sheetGesturesEnabled: Boolean,
    shape: Any?,
    containerColor: Long,
    contentColor: Long,
    scrimColor: Long,
    dragHandle: Any?,
    contentWindowInsets: Any?,
    properties: Any?,
    content: Any,
    composer: Composer,
    defaults: Int,
) {
    ServedCall.run(composer) {
        val container = if (isDefault(defaults, 6)) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong())
        ModalBottomSheet(
            onDismissRequest = servedAction(onDismissRequest),
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            sheetState = if (isDefault(defaults, 2) || sheetState == null) rememberModalBottomSheetState() else sheetState,
            sheetMaxWidth = if (isDefault(defaults, 3)) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
            sheetGesturesEnabled = if (isDefault(defaults, 4)) true else sheetGesturesEnabled,
            shape = if (isDefault(defaults, 5)) BottomSheetDefaults.ExpandedShape else servedOf(shape, Shape::class.java)!!,
            containerColor = container,
            contentColor = if (isDefault(defaults, 7)) androidx.compose.material3.contentColorFor(container) else Color(contentColor.toULong()),
            scrimColor = if (isDefault(defaults, 9)) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
            dragHandle = if (isDefault(defaults, 10)) ({ BottomSheetDefaults.DragHandle() }) else dragHandle?.let { servedContent(it) },
            contentWindowInsets = if (isDefault(defaults, 11)) ({ BottomSheetDefaults.windowInsets }) else {
                @Suppress("UNCHECKED_CAST")
                contentWindowInsets as @Composable () -> androidx.compose.foundation.layout.WindowInsets
            },
            properties = if (isDefault(defaults, 12)) androidx.compose.material3.ModalBottomSheetProperties() else properties as androidx.compose.material3.ModalBottomSheetProperties,
            content = servedScopedContent<ColumnScope>(content),
        )
    }
}

/**
 * The served Role of a role argument: the served one, the one the copy's wrapper keeps as `served`,
 * or the copy's by its int value (0 Button ... 7 ValuePicker).
 */
internal fun servedRole(role: Any?): androidx.compose.ui.semantics.Role? {
    if (role == null || role is androidx.compose.ui.semantics.Role) return role as androidx.compose.ui.semantics.Role?
    val served = runCatching { servedOf(role, androidx.compose.ui.semantics.Role::class.java) }.getOrNull()
    if (served != null) return served
    return when (role.javaClass.getField("value").getInt(role)) {
        0 -> androidx.compose.ui.semantics.Role.Button
        1 -> androidx.compose.ui.semantics.Role.Checkbox
        2 -> androidx.compose.ui.semantics.Role.Switch
        3 -> androidx.compose.ui.semantics.Role.RadioButton
        4 -> androidx.compose.ui.semantics.Role.Tab
        5 -> androidx.compose.ui.semantics.Role.Image
        6 -> androidx.compose.ui.semantics.Role.DropdownList
        else -> androidx.compose.ui.semantics.Role.ValuePicker
    }
}

/** The served Modifier.selectable: selected, enabled, role and onClick (bits 1 and 2 of defaults: enabled, role). */
fun materialSelectable(modifier: Modifier, selected: Boolean, enabled: Boolean, role: Any?, onClick: Any, defaults: Int): Modifier =
    modifier.then(
        Modifier.selectable(
            selected = selected,
            enabled = if (isDefault(defaults, 1)) true else enabled,
            role = if (isDefault(defaults, 2)) null else servedRole(role),
            onClick = servedAction(onClick),
        ),
    )

/**
 * The served Slider with a thumb and a track: value, the change handler, modifier, enabled, the
 * end-of-change handler, colours, thumb, track and the value range.
 */
@Suppress("UNCHECKED_CAST")
fun materialSlider(value: Float, onValueChange: Any, modifier: Modifier?, enabled: Boolean, onValueChangeFinished: Any?, colors: Any?, thumb: Any, track: Any, valueRange: Any, composer: Composer) {
    ServedCall.run(composer) {
        val sliderColors = servedOf(colors, androidx.compose.material3.SliderColors::class.java) ?: androidx.compose.material3.SliderDefaults.colors()
        androidx.compose.material3.Slider(
            value = value,
            onValueChange = { (onValueChange as Function1<Any?, Any?>).invoke(it) },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            onValueChangeFinished = onValueChangeFinished?.let { servedAction(it) },
            colors = sliderColors,
            thumb = servedScopedContent<androidx.compose.material3.SliderState>(thumb) as @Composable (androidx.compose.material3.SliderState) -> Unit,
            track = servedScopedContent<androidx.compose.material3.SliderState>(track) as @Composable (androidx.compose.material3.SliderState) -> Unit,
            valueRange = valueRange as ClosedFloatingPointRange<Float>,
        )
    }
}

/**
 * The served RangeSlider: the range, the change handler (given the served range), modifier,
 * enabled, the value range and the end-of-change handler (bits 2 to 5 of defaults).
 */
@Suppress("UNCHECKED_CAST")
fun materialRangeSlider(value: Any, onValueChange: Any, modifier: Modifier?, enabled: Boolean, valueRange: Any?, onValueChangeFinished: Any?, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        androidx.compose.material3.RangeSlider(
            value = value as ClosedFloatingPointRange<Float>,
            onValueChange = { (onValueChange as Function1<Any?, Any?>).invoke(it) },
            modifier = if (isDefault(defaults, 2) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 3)) true else enabled,
            valueRange = if (isDefault(defaults, 4) || valueRange == null) 0f..1f else valueRange as ClosedFloatingPointRange<Float>,
            onValueChangeFinished = if (isDefault(defaults, 5) || onValueChangeFinished == null) null else servedAction(onValueChangeFinished),
        )
    }
}

/** The scheme's surface colour, packed, for the copy's ColorScheme. */
fun packedSurface(scheme: androidx.compose.material3.ColorScheme): Long = scheme.surface.value.toLong()

/**
 * The served OutlinedTextField of a String: value, the change handler, modifier, enabled, text
 * style, label, placeholder, leading and trailing icons, prefix, supporting text, visual
 * transformation, keyboard options and actions, single line, maximum and minimum lines, shape and
 * colours (the served parameter order gives the defaults bits: 5 style ... 22 colours).
 */
fun materialOutlinedTextField(
    value: String,
    onValueChange: Any,
    modifier: Modifier?,
    enabled: Boolean,
    textStyle: Any?,
    label: Any?,
    placeholder: Any?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    prefix: Any?,
    supportingText: Any?,
    visualTransformation: Any?,
    keyboardOptions: Any?,
    keyboardActions: Any?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    shape: Any?,
    colors: Any?,
    composer: Composer,
    defaults: Int,
) {
    fun slot(content: Any?, bit: Int): (@Composable () -> Unit)? = if (isDefault(defaults, bit) || content == null) null else servedContent(content)
    ServedCall.run(composer) {
        val isSingleLine = if (isDefault(defaults, 17)) false else singleLine
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = { @Suppress("UNCHECKED_CAST") (onValueChange as Function1<Any?, Any?>).invoke(it) },
            modifier = if (isDefault(defaults, 2) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 3)) true else enabled,
            textStyle = if (isDefault(defaults, 5) || textStyle == null) androidx.compose.material3.LocalTextStyle.current else servedStyle(textStyle)!!,
            label = slot(label, 6),
            placeholder = slot(placeholder, 7),
            leadingIcon = slot(leadingIcon, 8),
            trailingIcon = slot(trailingIcon, 9),
            prefix = slot(prefix, 10),
            supportingText = slot(supportingText, 12),
            visualTransformation = if (isDefault(defaults, 14) || visualTransformation == null) androidx.compose.ui.text.input.VisualTransformation.None
            else servedOf(visualTransformation, androidx.compose.ui.text.input.VisualTransformation::class.java)!!,
            keyboardOptions = if (isDefault(defaults, 15) || keyboardOptions == null) androidx.compose.foundation.text.KeyboardOptions.Default
            else servedOf(keyboardOptions, androidx.compose.foundation.text.KeyboardOptions::class.java)!!,
            keyboardActions = if (isDefault(defaults, 16) || keyboardActions == null) androidx.compose.foundation.text.KeyboardActions.Default
            else servedOf(keyboardActions, androidx.compose.foundation.text.KeyboardActions::class.java)!!,
            singleLine = isSingleLine,
            maxLines = if (isDefault(defaults, 18)) (if (isSingleLine) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (isDefault(defaults, 19)) 1 else minLines,
            shape = if (isDefault(defaults, 21) || shape == null) androidx.compose.material3.OutlinedTextFieldDefaults.shape else servedOf(shape, Shape::class.java)!!,
            colors = if (isDefault(defaults, 22) || colors == null) androidx.compose.material3.OutlinedTextFieldDefaults.colors()
            else servedOf(colors, androidx.compose.material3.TextFieldColors::class.java)!!,
        )
    }
}

/**
 * The served KeyboardOptions under the copy's scrambled name: capitalization, keyboard type and IME
 * action by their served values, autocorrect off; a set bit of defaults (0, 2, 3 by the served
 * constructor's order) leaves that one unspecified.
 */
open class ps3(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int) {
    @JvmField
    val served = androidx.compose.foundation.text.KeyboardOptions(
        capitalization = if (isDefault(defaults, 0)) androidx.compose.ui.text.input.KeyboardCapitalization.Unspecified else capitalizationOf(capitalization),
        autoCorrectEnabled = false,
        keyboardType = if (isDefault(defaults, 2)) androidx.compose.ui.text.input.KeyboardType.Unspecified else keyboardTypeOf(keyboardType),
        imeAction = if (isDefault(defaults, 3)) androidx.compose.ui.text.input.ImeAction.Unspecified else imeActionOf(imeAction),
    )

    override fun equals(other: Any?): Boolean = other is ps3 && other.served == served

    override fun hashCode(): Int = served.hashCode()
}

/** The served KeyboardCapitalization by its value: 0 None, 1 Characters, 2 Words, 3 Sentences. */
internal fun capitalizationOf(value: Int) = when (value) {
    0 -> androidx.compose.ui.text.input.KeyboardCapitalization.None
    1 -> androidx.compose.ui.text.input.KeyboardCapitalization.Characters
    2 -> androidx.compose.ui.text.input.KeyboardCapitalization.Words
    3 -> androidx.compose.ui.text.input.KeyboardCapitalization.Sentences
    else -> androidx.compose.ui.text.input.KeyboardCapitalization.Unspecified
}

/** The served KeyboardType by its value: 1 Text, 2 Ascii, 3 Number, 4 Phone, 5 Uri, 6 Email, 7 Password, 8 NumberPassword, 9 Decimal. */
internal fun keyboardTypeOf(value: Int) = when (value) {
    1 -> androidx.compose.ui.text.input.KeyboardType.Text
    2 -> androidx.compose.ui.text.input.KeyboardType.Ascii
    3 -> androidx.compose.ui.text.input.KeyboardType.Number
    4 -> androidx.compose.ui.text.input.KeyboardType.Phone
    5 -> androidx.compose.ui.text.input.KeyboardType.Uri
    6 -> androidx.compose.ui.text.input.KeyboardType.Email
    7 -> androidx.compose.ui.text.input.KeyboardType.Password
    8 -> androidx.compose.ui.text.input.KeyboardType.NumberPassword
    9 -> androidx.compose.ui.text.input.KeyboardType.Decimal
    else -> androidx.compose.ui.text.input.KeyboardType.Unspecified
}

/** The served ImeAction by its value: 0 None, 1 Default, 2 Go, 3 Search, 4 Send, 5 Previous, 6 Next, 7 Done. */
internal fun imeActionOf(value: Int) = when (value) {
    0 -> androidx.compose.ui.text.input.ImeAction.None
    1 -> androidx.compose.ui.text.input.ImeAction.Default
    2 -> androidx.compose.ui.text.input.ImeAction.Go
    3 -> androidx.compose.ui.text.input.ImeAction.Search
    4 -> androidx.compose.ui.text.input.ImeAction.Send
    5 -> androidx.compose.ui.text.input.ImeAction.Previous
    6 -> androidx.compose.ui.text.input.ImeAction.Next
    7 -> androidx.compose.ui.text.input.ImeAction.Done
    else -> androidx.compose.ui.text.input.ImeAction.Unspecified
}

/**
 * The served AlertDialog: the dismiss handler, confirm button, modifier, dismiss button, title,
 * text, shape, container and icon, title and text colours, and properties (the icon and tonal
 * elevation, which the copy leaves out, at their defaults).
 */
fun materialAlertDialog(
    onDismissRequest: Any,
    confirmButton: Any,
    modifier: Modifier?,
    dismissButton: Any?,
    title: Any?,
    text: Any?,
    shape: Any?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    properties: Any?,
    composer: Composer,
    defaults: Int,
) {
    fun slot(content: Any?, bit: Int): (@Composable () -> Unit)? = if (isDefault(defaults, bit) || content == null) null else servedContent(content)
    ServedCall.run(composer) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = servedAction(onDismissRequest),
            confirmButton = servedContent(confirmButton),
            modifier = if (isDefault(defaults, 2) || modifier == null) Modifier else modifier,
            dismissButton = slot(dismissButton, 3),
            title = slot(title, 5),
            text = slot(text, 6),
            shape = if (isDefault(defaults, 7) || shape == null) androidx.compose.material3.AlertDialogDefaults.shape else servedOf(shape, Shape::class.java)!!,
            containerColor = if (isDefault(defaults, 8)) androidx.compose.material3.AlertDialogDefaults.containerColor else Color(containerColor.toULong()),
            iconContentColor = if (isDefault(defaults, 9)) androidx.compose.material3.AlertDialogDefaults.iconContentColor else Color(iconContentColor.toULong()),
            titleContentColor = if (isDefault(defaults, 10)) androidx.compose.material3.AlertDialogDefaults.titleContentColor else Color(titleContentColor.toULong()),
            textContentColor = if (isDefault(defaults, 11)) androidx.compose.material3.AlertDialogDefaults.textContentColor else Color(textContentColor.toULong()),
            properties = if (isDefault(defaults, 13) || properties == null) androidx.compose.ui.window.DialogProperties()
            else servedOf(properties, androidx.compose.ui.window.DialogProperties::class.java)!!,
        )
    }
}

/**
 * The served Surface: modifier, shape, colour, content colour (bit 3 of defaults: the one for the
 * colour), tonal and shadow elevation in dp, and the content (no border).
 */
fun materialSurface(modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any, composer: Composer, defaults: Int) {
    ServedCall.run(composer) {
        val surfaceColor = Color(color.toULong())
        androidx.compose.material3.Surface(
            modifier = modifier ?: Modifier,
            shape = servedOf(shape, Shape::class.java) ?: androidx.compose.ui.graphics.RectangleShape,
            color = surfaceColor,
            contentColor = if (isDefault(defaults, 3)) androidx.compose.material3.contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
            content = servedContent(content),
        )
    }
}

/** The served Icon of a vector in a tint, size dp square (UiUtils.ProgressIndicator's icon form: a panel's icon). */
fun panelIcon(icon: Any, tint: Long, size: Float, composer: Composer) {
    ServedCall.run(composer) {
        androidx.compose.material3.Icon(servedIcon(icon), null, Modifier.size(size.dp), Color(tint.toULong()))
    }
}

/** The served slider track of a state, in an active colour up to the thumb and an inactive one after it. */
fun materialSliderTrack(state: Any, activeColor: Long, inactiveColor: Long, composer: Composer) {
    ServedCall.run(composer) {
        androidx.compose.material3.SliderDefaults.Track(
            sliderState = state as androidx.compose.material3.SliderState,
            colors = androidx.compose.material3.SliderDefaults.colors(
                activeTrackColor = Color(activeColor.toULong()),
                inactiveTrackColor = Color(inactiveColor.toULong()),
            ),
        )
    }
}

/** The served slider thumb, with its own interaction source. */
fun materialSliderThumb(composer: Composer) {
    ServedCall.run(composer) {
        androidx.compose.material3.SliderDefaults.Thumb(
            interactionSource = androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
        )
    }
}

/** The served Close icon, described as "Dismiss" (a banner's dismiss button). */
fun dismissIcon(composer: Composer) {
    ServedCall.run(composer) {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, "Dismiss")
    }
}

/** The served RadioButton: selected, and its click (null: the row around it takes the click). */
fun materialRadioButton(selected: Boolean, onClick: Any?, composer: Composer) {
    ServedCall.run(composer) {
        androidx.compose.material3.RadioButton(selected, onClick?.let { servedAction(it) })
    }
}

/**
 * The served AlertDialog's button row (ContentFrame.frame): material3 keeps its AlertDialogFlowRow
 * internal, so the served FlowRow lays the buttons out as it does, at the end, mainAxisSpacing dp
 * apart in a row and crossAxisSpacing dp between rows.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
fun alertButtonRow(mainAxisSpacing: Float, crossAxisSpacing: Float, content: Any, composer: Composer) {
    ServedCall.run(composer) {
        val buttons = servedContent(content)
        androidx.compose.foundation.layout.FlowRow(
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(mainAxisSpacing.dp, androidx.compose.ui.Alignment.End),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(crossAxisSpacing.dp),
        ) { buttons() }
    }
}

// ClipFeed.kt's names.

/** The served ModalBottomSheet and its state under ClipFeed.kt's name (materialBottomSheet's, materialSheetState's). */
object Sheets {
    @JvmStatic
    fun modalBottomSheet(onDismissRequest: Any, modifier: Modifier?, sheetState: Any?, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean,
                         shape: Any?, containerColor: Long, contentColor: Long, scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?,
                         properties: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        materialBottomSheet(onDismissRequest, modifier, sheetState as SheetState?, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor,
            scrimColor, dragHandle, contentWindowInsets, properties,
            // A served composable lambda (ComposeInterop.composableLambda) takes the column's scope through its own invoke.
            if (content is androidx.compose.runtime.internal.ComposableLambda) { scope: Any?, copy: Composer, changed: Int -> content.invoke(scope, copy.served, changed) }
            else content,
            composer, defaults)

    @JvmStatic
    fun rememberSheetState(changed: Int, defaults: Int, composer: Composer): Any = materialSheetState(composer)
}

/** The served CircularProgressIndicator under ClipFeed.kt's name (materialCircularProgress's). */
object Progress {
    @JvmStatic
    fun circularIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
                          composer: Composer, changed: Int, defaults: Int) =
        materialCircularProgress(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, defaults)
}

/**
 * The served DropdownMenu: expanded, the dismiss handler, modifier and the column content (the
 * copy's offset, scroll state, properties, shape, colour and elevation at the served defaults).
 */
fun materialDropdownMenu(expanded: Boolean, onDismissRequest: Any, modifier: Modifier?, content: Any, composer: Composer) {
    ServedCall.run(composer) {
        androidx.compose.material3.DropdownMenu(
            expanded = expanded,
            onDismissRequest = servedAction(onDismissRequest),
            modifier = modifier ?: Modifier,
            content = servedScopedContent<ColumnScope>(content),
        )
    }
}

/** The served MaterialTheme.colorScheme's colours that the copy reads by name, packed (UiUtils.colors). */
class SchemeColors(@JvmField val primary: Long, @JvmField val onSurface: Long, @JvmField val onSurfaceVariant: Long)

fun materialColors(composer: Composer): SchemeColors {
    lateinit var colors: SchemeColors
    ServedCall.run(composer) {
        val scheme = androidx.compose.material3.MaterialTheme.colorScheme
        colors = SchemeColors(scheme.primary.value.toLong(), scheme.onSurface.value.toLong(), scheme.onSurfaceVariant.value.toLong())
    }
    return colors
}

/**
 * The app's dropdown field under the copy's name Dropdowns.dropdownField (the giveaway join form's
 * "Where you live"): the label over the chosen value; a tap shows the options under it, and
 * choosing one closes them and hands its index to onSelect (a Function1 of the copy's).
 */
fun dropdownField(label: String, value: String, options: List<*>, onSelect: Any, composer: Composer) {
    ServedCall.run(composer) {
        val open = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth().clickable { open.value = !open.value }.padding(vertical = 8.dp)) {
            androidx.compose.material3.Text(label, style = TypographyLocals.typography.current.caption)
            androidx.compose.material3.Text(value)
        }
        if (open.value) {
            options.forEachIndexed { index, option ->
                androidx.compose.material3.Text(option.toString(), Modifier.fillMaxWidth().clickable {
                    open.value = false
                    valueAction(onSelect).invoke(index)
                }.padding(12.dp))
            }
        }
    }
}

/**
 * The served FilterChip under the copy's name FilterChips.chip (OccasionChips): selected, the tap,
 * the label, the modifier. The copy's fifth argument, false at its only call, is one that no file
 * describes; the chip stays enabled. The icons, shape and colours are the served defaults where null.
 */
fun materialFilterChip(selected: Boolean, onClick: Any, label: Any, modifier: Modifier?, composer: Composer) {
    ServedCall.run(composer) {
        FilterChip(selected = selected, onClick = servedAction(onClick), label = servedContent(label), modifier = modifier ?: Modifier)
    }
}
