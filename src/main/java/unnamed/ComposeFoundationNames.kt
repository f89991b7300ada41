package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role as ServedRole
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import kotlinx.serialization.builtins.nullable
import kotlinx.coroutines.isActive

/*
 * Hands the first commit's copy's names for Compose's input, semantics and foundation (clickable,
 * selectable, toggleable, pointer input, semantics properties, lazy lists, scrolling, images) on
 * to the served library. Modifiers given are served Modifiers and the ones made are handed out
 * through ModifierHandle.of. A trailing defaults int is the served default mask: a set bit means
 * that argument takes the served default. Where the served library hands its own object (a
 * semantics receiver, a list or item scope) to the copy's lambdas, it is wrapped once in the
 * handle of the copy's names.
 */

// Roles.

/**
 * The served semantics Role under the copy's name, by its value (Button 0, Checkbox 1, Switch 2,
 * RadioButton 3, Tab 4, Image 5, DropdownList 6, ValuePicker 7, Carousel 8, as the served Role
 * numbers them; a served Role's hash is its value). The served Role is a value class that Java
 * cannot make, so the copy builds this.
 */
open class SemanticsRole(@JvmField val value: Int) {
    val served: ServedRole
        get() = roles.first { it.hashCode() == value }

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

/** The same Role under the copy's other name (BroadcastInfoContent's radio rows, 3). */
class ButtonConfig(value: Int) : SemanticsRole(value)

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

    /** kotlin's coerceIn of a float (FeatureComposables' SwitchRow keeps its slider in range). */
    @JvmStatic
    fun coerceIn(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}

/** The served Modifier.toggleable(value, enabled, role, onValueChange). */
internal fun toggleableModifier(modifier: Modifier, value: Boolean, enabled: Boolean, role: SemanticsRole?, onValueChange: Any): UiModifier =
    ModifierHandle.of(modifier.toggleable(value = value, enabled = enabled, role = role?.served, onValueChange = { runCopyBlock(onValueChange, it) }))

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

    fun write(key: PropertyKey, value: Any?) = set(key.served, value)
}

/** The served SemanticsPropertyKey under the copy's name (field served). */
class PropertyKey(@JvmField val served: SemanticsPropertyKey<Any?>) {
    override fun equals(other: Any?): Boolean = other is PropertyKey && other.served == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()
}

/** The served semantics keys the copy writes directly: Disabled (with Unit) and TraversalIndex (with a float). */
object PropertyDefaults {
    @JvmField
    val DEFAULT_VALUE: SemanticsPropertyKey<kotlin.Unit> = SemanticsProperties.Disabled

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val defaultKey: PropertyKey = PropertyKey(SemanticsProperties.TraversalIndex as SemanticsPropertyKey<Any?>)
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

    /** The served paneTitle (a dialog's, sheet's or tooltip's). */
    @JvmStatic
    fun setFlag(receiver: SemanticsPropertyReceiver, title: String) {
        receiver.paneTitle = title
    }

    /** The served liveRegion, by the LiveRegionMode's value (Polite 0, Assertive 1; a served mode's hash is its value). */
    @JvmStatic
    fun setLevel(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = listOf(LiveRegionMode.Polite, LiveRegionMode.Assertive).first { it.hashCode() == mode }
    }

    /** The served stateDescription. */
    @JvmStatic
    fun writeString(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.stateDescription = description
    }

    /** The served setProgress action; the copy's block takes the target value and answers whether it was taken. */
    @JvmStatic
    fun writeCallback(receiver: SemanticsPropertyReceiver, action: Any) {
        receiver.setProgress { runCopyBlock(action, it) as Boolean }
    }

    /** The served progressBarRangeInfo. */
    @JvmStatic
    fun setProperty(receiver: SemanticsPropertyReceiver, info: FloatProperty) {
        receiver.progressBarRangeInfo = info.served
    }

    /**
     * The served semantics file's delegated properties, as the copy's inlined setters read them;
     * the twelfth is the traversal index (PropertyDefaults.defaultKey), the only one read.
     */
    @JvmField
    val properties: Array<Observer2?> = arrayOfNulls<Observer2>(12).also { it[11] = Observer2(PropertyDefaults.defaultKey) }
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

// The copy's lambdas: a first-commit block runs through whichever interface it has.

/** Runs a first-commit block of one argument (a Consumer2, a Kotlin Function1 or an Action). */
@Suppress("UNCHECKED_CAST")
internal fun runCopyBlock(block: Any, argument: Any?): Any? = when (block) {
    is Consumer2<*> -> (block as Consumer2<Any?>).accept(argument)
    is Function1<*, *> -> (block as Function1<Any?, Any?>).invoke(argument)
    else -> (block as Action).applyTo(argument)
}

/**
 * A composable block with a receiver for the served runtime: a served composable lambda (the
 * copy's ComposableBlock) is given the served composer, a first-commit Function3 the copy's
 * Composer; either gets the receiver as wrap gives it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S> servedBlock3(content: Any, wrap: (S) -> Any?): @Composable S.() -> Unit {
    val block: (S, androidx.compose.runtime.Composer, Int) -> kotlin.Unit = { scope, composer, changed ->
        // A served composable lambda through its own invoke: Kotlin's cast reads its arity as 2.
        if (content is ComposableLambda) content.invoke(wrap(scope), composer, changed)
        else (content as Function3<Any?, Any?, Any?, Any?>).invoke(wrap(scope), Composer.of(composer), changed)
    }
    return (block as Any) as @Composable S.() -> Unit
}

/** As servedBlock3, for a block that also takes an index. */
@Suppress("UNCHECKED_CAST")
internal fun <S> servedBlock4(content: Any, wrap: (S) -> Any?): @Composable S.(Int) -> Unit {
    val block: (S, Int, androidx.compose.runtime.Composer, Int) -> kotlin.Unit = { scope, index, composer, changed ->
        // A served composable lambda takes its two parameters through its own invoke.
        if (content is ComposableLambda) content.invoke(wrap(scope), index, composer, changed)
        else (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(wrap(scope), index, Composer.of(composer), changed)
    }
    return (block as Any) as @Composable S.(Int) -> Unit
}

/** The served LazyItemScope under the copy's name, as the content of list items gets it. */
interface ItemScope : LazyItemScope

/** The handle that hands every ItemScope call on to the served item scope. */
class LazyItemScopeHandle private constructor(@JvmField val served: LazyItemScope) : ItemScope, LazyItemScope by served {
    override fun equals(other: Any?): Boolean = other is LazyItemScopeHandle && other.served == served || other == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()

    companion object {
        @JvmStatic
        fun of(served: LazyItemScope): ItemScope = served as? ItemScope ?: LazyItemScopeHandle(served)
    }
}

// Lazy lists.

/**
 * The served LazyListScope under the copy's names (the copy's LazyListScope, ListScope and
 * LazyItemsBuilder), one handle for all. The copy's item and items calls take its own lambdas:
 * keys and content types as Kotlin Function1s, content as composable blocks.
 */
interface LazyListScope : androidx.compose.foundation.lazy.LazyListScope {
    /** The served items(count, key, contentType, itemContent). */
    @Suppress("UNCHECKED_CAST")
    fun items(count: Int, key: Any?, contentType: Any?, itemContent: Any): kotlin.Unit = items(
        count,
        key as ((Int) -> Any)?,
        if (contentType == null) { _: Int -> null } else contentType as (Int) -> Any?,
        servedBlock4<LazyItemScope>(itemContent, LazyItemScopeHandle::of),
    )

    companion object {
        /** The served item(key, contentType, content) with the key and content type defaulted. */
        @JvmStatic
        fun item(scope: androidx.compose.foundation.lazy.LazyListScope, content: Any, defaults: Int): kotlin.Unit =
            item(scope, null, content, defaults)

        /** The served item: the one value is the key, or the content type where the key's default bit is set. */
        @JvmStatic
        fun item(scope: androidx.compose.foundation.lazy.LazyListScope, keyOrType: Any?, content: Any, defaults: Int): kotlin.Unit =
            scope.item(
                key = if (defaults and 1 != 0) null else keyOrType,
                contentType = if (defaults and 2 != 0) null else keyOrType,
                content = servedBlock3<LazyItemScope>(content, LazyItemScopeHandle::of),
            )
    }
}

interface ListScope : LazyListScope {
    companion object {
        @JvmStatic
        fun item(scope: androidx.compose.foundation.lazy.LazyListScope, content: Any, defaults: Int): kotlin.Unit =
            LazyListScope.item(scope, content, defaults)

        @JvmStatic
        fun item(scope: androidx.compose.foundation.lazy.LazyListScope, keyOrType: Any?, content: Any, defaults: Int): kotlin.Unit =
            LazyListScope.item(scope, keyOrType, content, defaults)
    }
}

interface LazyItemsBuilder : ListScope {
    companion object {
        @JvmStatic
        fun item(scope: androidx.compose.foundation.lazy.LazyListScope, content: Any, defaults: Int): kotlin.Unit =
            LazyListScope.item(scope, content, defaults)

        @JvmStatic
        fun item(scope: androidx.compose.foundation.lazy.LazyListScope, keyOrType: Any?, content: Any, defaults: Int): kotlin.Unit =
            LazyListScope.item(scope, keyOrType, content, defaults)
    }
}

/** The handle that hands every list-scope call on to the served scope that LazyColumn gives. */
class LazyListScopeHandle private constructor(@JvmField val served: androidx.compose.foundation.lazy.LazyListScope) :
    LazyItemsBuilder, androidx.compose.foundation.lazy.LazyListScope by served {
    override fun equals(other: Any?): Boolean = other is LazyListScopeHandle && other.served == served || other == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()

    companion object {
        @JvmStatic
        fun of(served: androidx.compose.foundation.lazy.LazyListScope): LazyItemsBuilder =
            served as? LazyItemsBuilder ?: LazyListScopeHandle(served)
    }
}

/** The served LazyColumn under the copy's name; the copy leaves out reverseLayout, always defaulted. */
object LazyLists {
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        ServedCall.run(composer) {
            LazyColumn(
                modifier = if (isDefault(0) || modifier == null) Modifier else modifier,
                state = if (isDefault(1) || state == null) rememberLazyListState() else state,
                contentPadding = if (isDefault(2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
                verticalArrangement = if (isDefault(4) || verticalArrangement == null) Arrangement.Top else verticalArrangement,
                horizontalAlignment = if (isDefault(5) || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                flingBehavior = if (isDefault(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = if (isDefault(7)) true else userScrollEnabled,
                overscrollEffect = if (isDefault(8)) rememberOverscrollEffect() else overscrollEffect,
            ) { runCopyBlock(content, LazyListScopeHandle.of(this)) }
        }
    }

    /** The served LazyRow, in the same shape (reverseLayout left out, its default bit 3). */
    @JvmStatic
    fun lazyRow(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        ServedCall.run(composer) {
            LazyRow(
                modifier = if (isDefault(0) || modifier == null) Modifier else modifier,
                state = if (isDefault(1) || state == null) rememberLazyListState() else state,
                contentPadding = if (isDefault(2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
                horizontalArrangement = if (isDefault(4) || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
                verticalAlignment = if (isDefault(5) || verticalAlignment == null) Alignment.Top else verticalAlignment,
                flingBehavior = if (isDefault(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = if (isDefault(7)) true else userScrollEnabled,
                overscrollEffect = if (isDefault(8)) rememberOverscrollEffect() else overscrollEffect,
            ) { runCopyBlock(content, LazyListScopeHandle.of(this)) }
        }
    }
}

// Images.

/** The served foundation Image of a bitmap under the copy's name; alignment, scale, alpha and filters defaulted. */
object ImageUi {
    @JvmStatic
    fun image(bitmap: BitmapImage, contentDescription: String?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        ServedCall.run(composer) {
            Image(bitmap.served, contentDescription, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
        }
    }

    /** The served painterResource(id). */
    @JvmStatic
    fun painter(id: Int, composer: Composer): Painter {
        var painter: Painter? = null
        ServedCall.run(composer) { painter = painterResource(id) }
        return painter!!
    }

    /** The served Image of a painter; alignment, content scale, alpha and colour filter take their defaults where the bits say. */
    @JvmStatic
    fun painterImage(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
                     alpha: Float, composer: Composer, changed: Int, defaults: Int) {
        ServedCall.run(composer) {
            Image(
                painter, contentDescription,
                if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
                if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                if (defaults and 32 != 0) 1f else alpha,
            )
        }
    }

    /** The volume-off icon ClipFeed.kt builds on first use. */
    @JvmStatic
    var cachedVolumeOff: VectorIcon? = null

    /**
     * The copy's AsyncImage (a library no registry here serves) under ClipFeed.kt's name: the
     * app's RemoteImage at the given alpha; a set bit 2, 3 or 4 of defaults keeps the modifier's,
     * scale's or alpha's default.
     */
    @JvmStatic
    fun asyncImage(url: String, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, alpha: Float,
                   composer: Composer, changed: Int, defaults: Int) {
        ServedCall.run(composer) {
            val base = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
            RemoteImage(
                url, contentDescription,
                if (defaults and 16 != 0) base else base.alpha(alpha),
                if (defaults and 8 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            )
        }
    }
}

/** The copy's name for a click handler: the served Function0 that clickable and its kin take. */
interface ClickAction : Function0<Any?>

// Scrolling.

/** The served ScrollState under the copy's scrambled name (field served); new og6(initial) is ScrollState(initial). */
open class og6(@JvmField val served: ScrollState) {
    constructor(initial: Int) : this(ScrollState(initial))

    override fun equals(other: Any?): Boolean = other is og6 && other.served == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()
}

/** The same ScrollState under the copy's other name, the most derived: what rememberScrollState gives. */
open class ScrollPosition(served: ScrollState) : og6(served)

/** The same ScrollState under the name OverlayEditorLambda's editor fields read it by (InviteStateProvider.currentStateScope). */
class StateScope(served: ScrollState) : ScrollPosition(served)

/** The served rememberScrollState and Modifier.verticalScroll under the copy's scrambled name. */
object t36 {
    @JvmStatic
    fun f0(composer: Composer): ScrollPosition {
        var state: ScrollState? = null
        ServedCall.run(composer) { state = rememberScrollState() }
        return ScrollPosition(state!!)
    }

    @JvmStatic
    fun m0(modifier: Modifier, state: og6): UiModifier = ModifierHandle.of(modifier.verticalScroll(state.served))

    /** kotlinx-serialization's nullable form of a serializer, which the copy's name also stands for. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun K(serializer: kotlinx.serialization.KSerializer<*>): kotlinx.serialization.KSerializer<*> =
        (serializer as kotlinx.serialization.KSerializer<Any>).nullable

    /** The app's formatCount (ProfileScreen.kt's), which the copy's name also stands for: the comments sheet's count. */
    @JvmStatic
    fun p(count: Int): String = formatCount(count)

    /** kotlinx.coroutines' delay, which the copy's name also stands for (CaptureCoroutine's polls). */
    suspend fun q(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

/** The served LazyColumn under the copy's scrambled name, as LazyLists.lazyColumn. */
object qc8 {
    @JvmStatic
    fun l(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = LazyLists.lazyColumn(
        modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        overscrollEffect, content, composer, changed, defaults,
    )
    /** The served Icons.Outlined.Person under the copy's name (the chat message sheet's "View profile"). */
    @JvmStatic
    fun J(): re3 = re3(androidx.compose.material.icons.Icons.Outlined.Person)

    /** kotlinx.coroutines' CoroutineScope.isActive, which the copy's name also stands for (CaptureCoroutine's polls run while it holds). */
    @JvmStatic
    fun L(scope: kotlinx.coroutines.CoroutineScope): Boolean = scope.isActive
}

/** The served pager snap position default under the copy's name. */
object SnapDefaults {
    @JvmField
    val DEFAULT: SnapPosition = SnapPosition.Start
}

/** A semantics property of the copy's delegate (PropertyHelper.properties): its served key. */
class Observer2(@JvmField val key: PropertyKey)

/** The served PagerState under the copy's name (Pager), as PagerScrollAction steps its pages. */
open class Pager(@JvmField val state: PagerState) {
    fun currentPage(): Int = state.currentPage

    fun pageCount(): Int = state.pageCount

    companion object {
        suspend fun scrollToPage(pager: Pager, page: Int) = pager.state.scrollToPage(page)

        /** Runs the first commit's scroll block (a cw2 over the served ScrollScope) at this priority. */
        suspend fun scroll(pager: Pager, priority: MutatePriority, block: cw2) =
            pager.state.scroll(priority) { block.invokeWith(this) }
    }
}

/** The served MutatePriority under the copy's name. */
typealias ScrollPriority = MutatePriority

// ClipFeed.kt's names.

/**
 * The served PagerState whose page count a state holds (foundation's DefaultPagerState) under
 * ClipFeed.kt's name: pageCount is the state of the count's lambda, which the feed sets on each
 * pass, so a restored state also reads the current one; saver keeps the page and its offset.
 */
class ClipPagerState private constructor(
    countState: MutableValue<() -> Int>,
    currentPage: Int,
    currentPageOffsetFraction: Float,
) : Pager(CountedPagerState(countState, currentPage, currentPageOffsetFraction)) {
    @JvmField
    val pageCount: MutableValue<() -> Int> = countState

    constructor(currentPage: Int, pageCount: () -> Int) : this(States.mutableValueOf(pageCount), currentPage, 0f)

    companion object {
        @JvmField
        val saver: androidx.compose.runtime.saveable.Saver<ClipPagerState, *> = androidx.compose.runtime.saveable.listSaver<ClipPagerState, Any>(
            save = { listOf(it.state.currentPage, it.state.currentPageOffsetFraction) },
            restore = { ClipPagerState(States.mutableValueOf({ 0 }), it[0] as Int, it[1] as Float) },
        )
    }
}

/** The served PagerState over a count's state, as ClipPagerState holds it. */
private class CountedPagerState(private val count: MutableValue<() -> Int>, currentPage: Int, currentPageOffsetFraction: Float) :
    PagerState(currentPage, currentPageOffsetFraction) {
    override val pageCount: Int get() = count.value.invoke()
}

/** The served VerticalPager under ClipFeed.kt's name. */
object Pagers {
    /**
     * VerticalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount,
     * horizontalAlignment, flingBehavior, reverseLayout, key, pageNestedScrollConnection,
     * snapPosition, pageContent): a null takes the served default.
     */
    @JvmStatic
    fun verticalPager(state: Pager, modifier: Modifier?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
                      horizontalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean, key: Any?, pageNestedScrollConnection: Any?,
                      snapPosition: Any?, pageContent: Any, composer: Composer, changed: Int) {
        val content = servedBlock4<androidx.compose.foundation.pager.PagerScope>(pageContent) { it }
        ServedCall.run(composer) {
            androidx.compose.foundation.pager.VerticalPager(
                state = state.state,
                modifier = modifier ?: Modifier,
                contentPadding = contentPadding as? androidx.compose.foundation.layout.PaddingValues
                    ?: androidx.compose.foundation.layout.PaddingValues(0.dp),
                pageSize = pageSize as? androidx.compose.foundation.pager.PageSize ?: androidx.compose.foundation.pager.PageSize.Fill,
                beyondViewportPageCount = beyondViewportPageCount,
                horizontalAlignment = horizontalAlignment as? Alignment.Horizontal ?: Alignment.CenterHorizontally,
                flingBehavior = flingBehavior as? androidx.compose.foundation.gestures.TargetedFlingBehavior
                    ?: androidx.compose.foundation.pager.PagerDefaults.flingBehavior(state.state),
                reverseLayout = reverseLayout,
                key = key?.let { k -> { index: Int -> runCopyBlock(k, index)!! } },
                pageNestedScrollConnection = pageNestedScrollConnection as? androidx.compose.ui.input.nestedscroll.NestedScrollConnection
                    ?: androidx.compose.foundation.pager.PagerDefaults.pageNestedScrollConnection(
                        state.state, androidx.compose.foundation.gestures.Orientation.Vertical,
                    ),
                snapPosition = snapPosition as? SnapPosition ?: SnapDefaults.DEFAULT,
                pageContent = content,
            )
        }
    }
}

/** The served rememberSaveable(inputs, saver, init) under ClipFeed.kt's name. */
object Saveables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<Any?>, saver: androidx.compose.runtime.saveable.Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int): Any {
        var value: Any? = null
        ServedCall.run(composer) {
            value = androidx.compose.runtime.saveable.rememberSaveable(
                *inputs, saver = saver as androidx.compose.runtime.saveable.Saver<Any, Any>, init = { init()!! },
            )
        }
        return value!!
    }
}

/**
 * The served FlowRow under the copy's name (SparksSupportContent's amounts): its modifier, the two
 * arrangements and the row content; the overflow, the items in a row and the lines (defaults bits
 * 3 to 5) stay the served defaults.
 */
object FlowLayout {
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @JvmStatic
    fun flowRow(modifier: Modifier?, horizontalArrangement: Any?, verticalArrangement: Any?, overflow: Any?, maxItemsInEachRow: Int, maxLines: Int,
                content: Any, composer: Composer, changed: Int, defaults: Int) = ServedCall.run(composer) {
        androidx.compose.foundation.layout.FlowRow(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            horizontalArrangement = if (defaults and 2 != 0) Arrangement.Start else horizontalArrangement as Arrangement.Horizontal,
            verticalArrangement = if (defaults and 4 != 0) Arrangement.Top else verticalArrangement as Arrangement.Vertical,
            content = servedScopedContent<androidx.compose.foundation.layout.FlowRowScope>(content),
        )
    }
}

/** The served Box of a modifier holding a copy's content lambda (InviteStateProvider.CollectEffect, OverlayEditorLambda kind 2). */
fun contentBox(modifier: Modifier, content: Any, composer: Composer) {
    ServedCall.run(composer) { androidx.compose.foundation.layout.Box(modifier) { servedContent(content)() } }
}

// The lazy list's names of ListRenderer (a profile's list).

/**
 * The copy's lambda of a list's row by kind: a single row's content type (kinds 2, 4 to 7, 9:
 * equal by kind), or an item's key from the item (kind 3 a clip's id, kind 8 a past stream's id).
 */
class SlotKey(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind.toInt()) {
        3 -> (item as ClipItem).id
        8 -> (item as LiveSession).id
        else -> this
    }

    override fun equals(other: Any?): Boolean = other is SlotKey && other.kind == kind

    override fun hashCode(): Int = kind.toInt()
}

/** The served items(list, key)'s key of an index: the key of the list's item there (kinds 21 and 22). */
class KeyMapper(@JvmField val key: (Any?) -> Any?, @JvmField val list: List<*>, @JvmField val kind: Byte) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(list[index])!!
}

/** The served items(list)'s content type of an index: the default, none (kinds 8 and 9). */
class TypeMapper(@JvmField val list: List<*>, @JvmField val kind: Byte) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
