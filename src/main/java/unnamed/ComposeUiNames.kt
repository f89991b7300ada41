package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/*
 * Hands the Compose copy's layout names on to the served Compose UI and foundation-layout (1.9.4).
 * The names are in ComposeUiNames.java. This file holds what Java can't write: the served calls
 * that take a Dp (their JVM names are mangled) and the served interfaces' mangled members, which
 * the Java handles inherit from the bridges below. A Dp is a float here, NaN for Dp.Unspecified.
 */

/** A served MeasurePolicy behind a handle: each member runs the wrapped policy's. */
interface ServedMeasurePolicy : MeasurePolicy {
    fun servedPolicy(): MeasurePolicy

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        with(servedPolicy()) { measure(measurables, constraints) }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        with(servedPolicy()) { minIntrinsicWidth(measurables, height) }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        with(servedPolicy()) { minIntrinsicHeight(measurables, width) }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        with(servedPolicy()) { maxIntrinsicWidth(measurables, height) }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        with(servedPolicy()) { maxIntrinsicHeight(measurables, width) }
}

/**
 * A served Arrangement behind a handle, horizontal or vertical as the wrapped one is: its spacing
 * (which Row and Column reserve between weighted children) and its arrangement are the wrapped one's.
 */
interface ServedArrangement : Arrangement.HorizontalOrVertical {
    fun servedArrangement(): Any

    override val spacing: Dp
        get() = when (val served = servedArrangement()) {
            is Arrangement.Horizontal -> served.spacing
            is Arrangement.Vertical -> served.spacing
            else -> 0.dp
        }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(servedArrangement() as Arrangement.Horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(servedArrangement() as Arrangement.Vertical) { arrange(totalSize, sizes, outPositions) }
}

/** A served two-axis Alignment behind a handle. */
interface ServedAlignment : Alignment {
    fun servedAlignment(): Alignment

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        servedAlignment().align(size, space, layoutDirection)
}

/** A served PaddingValues behind a handle. */
interface ServedPaddingValues : PaddingValues {
    fun servedPadding(): PaddingValues

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = servedPadding().calculateLeftPadding(layoutDirection)

    override fun calculateTopPadding(): Dp = servedPadding().calculateTopPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = servedPadding().calculateRightPadding(layoutDirection)

    override fun calculateBottomPadding(): Dp = servedPadding().calculateBottomPadding()
}

/** The served foundation-layout calls that take a Dp, for the Java names; sizes in dp. */
object ServedLayout {
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun requiredSize(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(size.dp)

    @JvmStatic
    fun requiredHeight(modifier: Modifier, height: Float): Modifier = modifier.requiredHeight(height.dp)

    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    @JvmStatic
    fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): Modifier =
        modifier.sizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, maxHeight.dp)

    @JvmStatic
    fun requiredSizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): Modifier =
        modifier.requiredSizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, maxHeight.dp)

    @JvmStatic
    fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** Packed Constraints of their bounds (Constraints.Infinity for no maximum). */
    @JvmStatic
    @JvmName("constraints")
    fun constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    /** The packed value of boxed Constraints. */
    @JvmStatic
    @JvmName("packed")
    fun packed(boxed: Any): Constraints = boxed as Constraints

    /** Packed constraints offset by horizontal and vertical px (Constraints.offset). */
    @JvmStatic
    @JvmName("offset")
    fun offset(constraints: Long, horizontal: Int, vertical: Int): Constraints = Constraints(constraints).offset(horizontal, vertical)

    @JvmStatic
    fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    /** The measurable measured with packed constraints. */
    @JvmStatic
    fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

    /** A BoxWithConstraints scope's packed constraints. */
    @JvmStatic
    @JvmName("constraintsOf")
    fun constraintsOf(scope: BoxWithConstraintsScope): Constraints = scope.constraints

    /** A BoxWithConstraints scope's maxWidth in dp. */
    @JvmStatic
    fun maxWidthOf(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** A px size in dp at the density. */
    @JvmStatic
    fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

    /** A px size in dp at the density. */
    @JvmStatic
    fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

    /** A dp size in whole px at the density, rounded as the served roundToPx rounds. */
    @JvmStatic
    fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    /** A dp size in px at the density. */
    @JvmStatic
    fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** The alignment's offset of a size in a space, sizes and offset packed (width or x in the high 32 bits). */
    @JvmStatic
    fun align(alignment: Alignment, size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        val offset = alignment.align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()), layoutDirection)
        return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xffffffffL)
    }
}

// ClipFeed.kt's names.

/** The served LocalContext under ClipFeed.kt's name. */
object PlatformLocals {
    @JvmField
    val context = androidx.compose.ui.platform.LocalContext
}

/** The served LocalLifecycleOwner under ClipFeed.kt's name. */
object LifecycleLocals {
    @JvmField
    val owner = androidx.lifecycle.compose.LocalLifecycleOwner
}

/** The served LifecycleOwner under ClipFeed.kt's name. */
typealias LifecycleOwnerRef = androidx.lifecycle.LifecycleOwner

/** The served LocalDensity under ClipFeed.kt's name. */
object DensityLocals {
    @JvmField
    val density = androidx.compose.ui.platform.LocalDensity
}

/** The served Density under ClipFeed.kt's name; toDp gives its Float.toDp in dp. */
typealias DensityRef = Density

fun DensityRef.toDp(px: Float): Float = with(this) { px.toDp().value }

/** The served Dp under ClipFeed.kt's name, boxed: its value and order, and compare of two dp values. */
class DpValue(@JvmField val value: Float) : Comparable<DpValue> {
    override fun compareTo(other: DpValue): Int = Dp(value).compareTo(Dp(other.value))

    companion object {
        @JvmStatic
        fun compare(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))
    }
}

/** The served Modifier.pointerInput(key, handler) under ClipFeed.kt's name. */
object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: androidx.compose.ui.input.pointer.PointerInputEventHandler): UiModifier =
        ModifierHandle.of(modifier.pointerInput(key, handler))
}

/** The served ContentScale under ClipFeed.kt's name. */
object ImageScaling {
    @JvmField
    val fill: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop

    @JvmField
    val fit: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
}

/** The served AndroidView (factory, modifier, onReset, update) for ComposeInterop.androidView. */
object ServedViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun androidView(factory: Any, modifier: Modifier?, onReset: Any?, update: Any?, composer: Composer) {
        ServedCall.run(composer) {
            androidx.compose.ui.viewinterop.AndroidView(
                factory = { context -> (factory as (Any?) -> Any?).invoke(context) as android.view.View },
                modifier = modifier ?: Modifier,
                onReset = onReset?.let { reset -> { view: android.view.View -> (reset as (Any?) -> Any?).invoke(view); Unit } },
                update = { view -> (update as ((Any?) -> Any?)?)?.invoke(view) },
            )
        }
    }
}

/**
 * The served Modifier.semantics under the copy's names (FlowOperators.applyMapperFlag and
 * applyMapper): a node of its own (mergeDescendants) or not, whose properties the copy's
 * callback sets on the served receiver.
 */
@Suppress("UNCHECKED_CAST")
open class FlagMapperNode(properties: Consumer2<*>, mergeDescendants: Boolean) :
    Modifier by Modifier.semantics(mergeDescendants, { (properties as Function1<Any?, Any?>).invoke(this) })

/** The served Modifier.semantics that merges nothing (FlowOperators.applyMapper). */
class MapperNode(properties: Consumer2<*>) : FlagMapperNode(properties, false)

/** A laid-out node's served size and window bounds, as the copy's Label reads them (DispatchFunction2 kind 5, a boost's visible share). */
object LayoutBounds {
    /** The served LayoutCoordinates.size, packed as the copy reads it: the width in the high 32 bits, the height in the low. */
    @JvmStatic
    fun packedSize(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Long =
        (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)

    /**
     * The node's bounds in the window: the served boundsInWindow when clipped (clipped to its
     * ancestors and the window), else its whole box from the root's localBoundingBoxOf.
     */
    @JvmStatic
    fun windowBounds(coordinates: androidx.compose.ui.layout.LayoutCoordinates, clipBounds: Boolean): Rect2 {
        val bounds = if (clipBounds) {
            coordinates.boundsInWindow()
        } else {
            val root = coordinates.findRootCoordinates()
            val box = root.localBoundingBoxOf(coordinates, false)
            val topLeft = root.localToWindow(box.topLeft)
            val bottomRight = root.localToWindow(box.bottomRight)
            androidx.compose.ui.geometry.Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
        }
        return Rect2(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }
}
