package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.Role as ServedRole

/*
 * Hands the first commit's copy's names for Compose's input, semantics and foundation gestures
 * (clickable, selectable, toggleable, pointer input) on to the served library. Modifiers given are
 * served Modifiers and the ones made are handed out through ModifierHandle.of. A trailing
 * defaults int is the served default mask: a set bit means that argument takes the served default.
 */

// Roles.

/**
 * The served semantics Role under the copy's name, by its value (Button 0, Checkbox 1, Switch 2,
 * RadioButton 3, Tab 4, Image 5, DropdownList 6, ValuePicker 7, Carousel 8, as the served Role
 * numbers them). The served Role is a value class that Java cannot make, so the copy builds this.
 */
open class SemanticsRole(@JvmField val value: Int) {
    val served: ServedRole
        get() = roles[value]

    override fun equals(other: Any?): Boolean = other is SemanticsRole && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = served.toString()

    companion object {
        private val roles = listOf(
            ServedRole.Button, ServedRole.Checkbox, ServedRole.Switch, ServedRole.RadioButton, ServedRole.Tab,
            ServedRole.Image, ServedRole.DropdownList, ServedRole.ValuePicker, ServedRole.Carousel,
        )
    }
}

/** The same Role under the copy's other name. */
class Role(value: Int) : SemanticsRole(value)

// Click, select and toggle.

/** The served Modifier.clickable(enabled, onClickLabel, role, onClick) under the copy's name. */
object Clickables {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: SemanticsRole?, onClick: Function0<*>, defaults: Int): UiModifier =
        ModifierHandle.of(
            modifier.clickable(
                enabled = if (defaults and 1 != 0) true else enabled,
                onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
                role = if (defaults and 4 != 0) null else role?.served,
                onClick = { onClick.invoke() },
            )
        )
}

/** The served Modifier.clickable under the copy's other name. */
object ClickableModifiers {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: SemanticsRole?, onClick: Function0<*>, defaults: Int): UiModifier =
        Clickables.clickable(modifier, enabled, onClickLabel, role, onClick, defaults)
}

/** The served Modifier.selectable(selected, enabled, role, onClick) under the copy's name. */
object Selectables {
    @JvmStatic
    fun selectable(modifier: Modifier, selected: Boolean, enabled: Boolean, role: SemanticsRole?, onClick: Function0<*>, defaults: Int): UiModifier =
        ModifierHandle.of(
            modifier.selectable(
                selected = selected,
                enabled = if (defaults and 2 != 0) true else enabled,
                role = if (defaults and 4 != 0) null else role?.served,
                onClick = { onClick.invoke() },
            )
        )
}

/** The served Modifier.selectableGroup under the copy's name (its other members are not foundation's). */
object SharedUtils {
    @JvmStatic
    fun selectableGroup(modifier: Modifier): UiModifier = ModifierHandle.of(modifier.selectableGroup())
}

/** The served Modifier.toggleable(value, enabled, role, onValueChange). */
internal fun toggleableModifier(modifier: Modifier, value: Boolean, enabled: Boolean, role: SemanticsRole?, onValueChange: Function1<Boolean, *>): UiModifier =
    ModifierHandle.of(modifier.toggleable(value = value, enabled = enabled, role = role?.served, onValueChange = { onValueChange.invoke(it) }))

// Pointer input.

/** The served Modifier.pointerInput(key, handler) under the copy's name. */
object PointerModifiers {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): UiModifier =
        ModifierHandle.of(modifier.pointerInput(key, handler))
}

// Semantics.

/**
 * The served SemanticsPropertyReceiver under the copy's name; write is the served set. The served
 * receiver reaches the copy's semantics blocks wrapped once, by SemanticsModifiers.semantics.
 */
interface PropertyWriter : SemanticsPropertyReceiver {
    fun <T> write(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
}

/** The handle that hands every PropertyWriter call on to the served receiver. */
class PropertyWriterHandle private constructor(@JvmField val served: SemanticsPropertyReceiver) : PropertyWriter {
    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) = served.set(key, value)
    override fun equals(other: Any?): Boolean = other is PropertyWriterHandle && other.served == served || other == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()

    companion object {
        @JvmStatic
        fun of(served: SemanticsPropertyReceiver): PropertyWriter = served as? PropertyWriter ?: PropertyWriterHandle(served)
    }
}

/**
 * The served Modifier.semantics(mergeDescendants, properties) under the copy's name; the copy's
 * block (an Action) is given the served receiver as a PropertyWriter.
 */
object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Action): UiModifier =
        ModifierHandle.of(modifier.semantics(mergeDescendants) { properties.applyTo(PropertyWriterHandle.of(this)) })
}

/** The served Modifier.semantics under the copy's other name. */
object Semantics {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Action): UiModifier =
        SemanticsModifiers.semantics(modifier, mergeDescendants, properties)
}

/** The served semantics properties' setters under the copy's name. */
object PropertyHelper {
    /** The served contentDescription. */
    @JvmStatic
    fun setDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    /** The served role, by the Role's value. */
    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = SemanticsRole(role).served
    }

    /** The served progressBarRangeInfo. */
    @JvmStatic
    fun setProperty(receiver: SemanticsPropertyReceiver, info: FloatProperty) {
        receiver.progressBarRangeInfo = info.served
    }
}

/** The served ProgressBarRangeInfo(current, range, steps) under the copy's name. */
class FloatProperty(current: Float, range: ClosedFloatingPointRange<Float>, steps: Int) {
    @JvmField
    val served = ProgressBarRangeInfo(current, range, steps)
}

/**
 * The copy's two fixed semantics blocks: kind 0 marks a heading (a card's title), kind 1 adds
 * nothing (a row whose children's semantics merge).
 */
class SemanticsBlock(@JvmField val kind: Byte) : Action {
    override fun applyTo(value: Any?): Any {
        if (kind.toInt() == 0) (value as SemanticsPropertyReceiver).heading()
        return kotlin.Unit
    }
}
