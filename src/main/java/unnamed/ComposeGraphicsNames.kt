package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/*
 * Hands the first commit's copy's names for Compose's graphics (ui-graphics, ui-geometry, and the
 * foundation shapes and draw modifiers) on to the served library: colours, brushes, shapes, the
 * clip/background/border/graphicsLayer modifiers, draw scopes and geometry. Colours are the served
 * Color's packed value (a long), sizes in dp floats, offsets and sizes packed longs (x or width's
 * float bits high, y or height's low); modifiers given are served Modifiers and the ones made are
 * handed out through ModifierHandle.of. Served value and final classes that the copy boxes or
 * reads by field (Offset, Size, Rect, SolidColor, Brush) get small wrappers with field served.
 */

// Colours.

/** The served Color's constructors and blending under the copy's name. */
object ColorUtils {
    /** The packed colour of an ARGB int (Color(Int)). */
    @JvmStatic
    fun fromArgb(argb: Int): Long = Color(argb).packed()

    /** The packed colour of an ARGB long such as 0xFF2E3A3D (Color(Long)). */
    @JvmStatic
    fun fromLongValue(argb: Long): Long = Color(argb).packed()

    /** The served Color.compositeOver: foreground laid over background. */
    @JvmStatic
    fun compositeOver(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).packed()

    /** The served Modifier.background in a colour and shape. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): UiModifier =
        Backgrounds.background(modifier, color, shape)
}

/** The served Color's named colours and alpha copy under the copy's name; its local of the app's colours is ColorsBase's. */
object Colors : ColorsBase() {
    @JvmField
    val White: Long = Color.White.packed()

    @JvmField
    val Transparent: Long = Color.Transparent.packed()

    /** The served Color.copy(alpha = alpha). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).packed()
}

internal fun Color.packed(): Long = value.toLong()

/** The served Size of a packed size (width's float bits high, height's low). */
internal fun unpackSize(size: Long): Size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))

// Brushes: the served SolidColor under the copy's names, one chain of wrappers from the base cz6.

/** The served SolidColor brush of a packed colour under the copy's scrambled name (field served). */
open class cz6(color: Long) {
    @JvmField
    val served: androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

    /** The brush's packed colour (the served SolidColor.value). */
    @JvmField
    val value: Long = served.value.packed()

    /** The served Brush.applyTo: sets the paint's colour (and alpha) for a draw of the given packed size. */
    fun applyTo(alpha: Float, size: Long, paint: androidx.compose.ui.graphics.Paint) = served.applyTo(unpackSize(size), paint, alpha)

    override fun equals(other: Any?): Boolean = other is cz6 && other.served == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()
}

open class SolidColor(color: Long) : cz6(color)
open class SolidFill(color: Long) : SolidColor(color)
open class DeadlineState(color: Long) : SolidFill(color)
open class ClipCallbacks2(color: Long) : DeadlineState(color)

// Shapes: the served Shape under the copy's names, one handle for all of them.

interface Shape : androidx.compose.ui.graphics.Shape
interface RoundedShape : Shape
interface z96 : RoundedShape
interface RectShape : z96
interface ShapeStyle : RectShape
interface SurfaceShape : ShapeStyle
interface ShapeSpec : SurfaceShape

/** The handle that every shape name of the copy reaches: it hands each call on to the served shape. */
class ShapeHandle private constructor(@JvmField val served: androidx.compose.ui.graphics.Shape) : ShapeSpec {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        served.createOutline(size, layoutDirection, density)

    override fun equals(other: Any?): Boolean = other is ShapeHandle && other.served == served || other == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()

    companion object {
        @JvmStatic
        fun of(served: androidx.compose.ui.graphics.Shape): ShapeSpec = served as? ShapeSpec ?: ShapeHandle(served)
    }
}

/** The served RoundedCornerShape(dp) under the copy's name. */
object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): ShapeSpec = ShapeHandle.of(RoundedCornerShape(radius.dp))

    @JvmStatic
    fun of(radius: Float): ShapeSpec = rounded(radius)
}

/** The served RoundedCornerShape and CircleShape under the copy's name. */
object Shapes {
    @JvmField
    val CIRCLE: ShapeSpec = ShapeHandle.of(CircleShape)

    @JvmField
    val circle: ShapeSpec = CIRCLE

    @JvmStatic
    fun rounded(radius: Float): ShapeSpec = RoundedShapes.rounded(radius)

    @JvmStatic
    fun roundedCorner(radius: Float): ShapeSpec = RoundedShapes.rounded(radius)
}

/** The served RoundedCornerShape(dp) under the copy's name. */
object CornerShapes {
    @JvmStatic
    fun rounded(radius: Float): ShapeSpec = RoundedShapes.rounded(radius)
}

/** The served RoundedCornerShapeKt under the copy's scrambled name: a(dp) and CircleShape as a. */
object aa6 {
    @JvmField
    val a: ShapeSpec = Shapes.CIRCLE

    @JvmStatic
    fun a(radius: Float): ShapeSpec = RoundedShapes.rounded(radius)
}

/** The served RectangleShape under the copy's name (the copy's other CommonUtils members are not graphics). */
object CommonUtils {
    @JvmField
    val RectangleShape: ShapeSpec = ShapeHandle.of(androidx.compose.ui.graphics.RectangleShape)

    /** The copy's outlined set of the composite key hash (the served Updater.set), which the name also stands for. */
    @JvmStatic
    fun setCompositeKeyHash(keyHash: Int, composer: Composer, setter: Function2<*, *, *>, sameComposer: Composer) =
        KeyHashUpdater.setKeyHash(keyHash, composer, setter, sameComposer)

    /** kotlin's Intrinsics.areEqual (FeatureComposables' FreePlanBanner compares feature sets). */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** The invite claim form's button label (InviteClaimKt), a block of the button's row scope, the Java UI's composer and flags. */
    @JvmField
    val submitLabel: (Any?, Any?, Any?) -> Unit =
        { _, composer, _ -> ServedCall.run(composer as Composer) { androidx.compose.material3.Text("Submit") } }

    /** The invite claim result dialog's title (InviteClaimKt), a block of the Java UI's composer and flags. */
    @JvmField
    val dialogTitle: (Any?, Any?) -> Unit =
        { composer, _ -> ServedCall.run(composer as Composer) { androidx.compose.material3.Text("Invite code") } }
}

// Draw modifiers.

/** The served Modifier.clip under the copy's name. */
object ClipModifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): UiModifier = ModifierHandle.of(modifier.clip(shape))
}

/** The served Modifier.background(color, shape) under the copy's name. */
object Backgrounds {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): UiModifier =
        ModifierHandle.of(modifier.background(Color(color.toULong()), shape))

    /** The served Modifier.background(brush). */
    @JvmStatic
    fun brushBackground(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): UiModifier =
        ModifierHandle.of(modifier.background(brush))

    /** The packed colour of an ARGB long (Color(Long)). */
    @JvmStatic
    fun color(argb: Long): Long = ColorUtils.fromLongValue(argb)
}

/** The served Modifier.background(color, shape) under the copy's name. */
object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): UiModifier =
        Backgrounds.background(modifier, color, shape)
}

/** The served Modifier.background(color, shape) under the copy's name. */
object ModifierBackground {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): UiModifier =
        Backgrounds.background(modifier, color, shape)
}

/**
 * The served Modifier.graphicsLayer with a block under the copy's name: the block is given the
 * served GraphicsLayerScope.
 */
object GraphicsModifiers {
    @JvmStatic
    fun layer(modifier: Modifier, block: Action): UiModifier =
        ModifierHandle.of(modifier.graphicsLayer { block.applyTo(this as GraphicsLayerScope) })
}

/**
 * The served Modifier.border(width dp, colour, shape) and Modifier.toggleable under the copy's name;
 * the toggle's callback is the copy's one-argument block (an Action, Consumer2 or Function1).
 */
object ComponentKit {
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): UiModifier =
        ModifierHandle.of(modifier.border(width.dp, Color(color.toULong()), shape))

    @JvmStatic
    fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: SemanticsRole?, onValueChange: Any): UiModifier =
        toggleableModifier(modifier, value, enabled, role, onValueChange)

    /** The served slider thumb as a slider's thumb content (FeatureComposables' SwitchRow). */
    @JvmField
    val sliderThumb: Any = object : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(state: Any?, composer: Any?, changed: Any?): Any? {
            materialSliderThumb(composer as Composer)
            return kotlin.Unit
        }
    }

    /** The served Close icon as an icon button's content (FeatureComposables' FreePlanBanner). */
    @JvmField
    val iconButtonContent: Any = object : Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            dismissIcon(composer as Composer)
            return kotlin.Unit
        }
    }

    /** The served IconButton: onClick, modifier, enabled and the content (the colours are the defaults). */
    @JvmStatic
    fun iconButton(onClick: Any, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        materialIconButton(onClick, modifier, enabled, colors, content, composer, defaults and 0x6)
}

// Geometry.

/** The served Offset's arithmetic on packed offsets under the copy's name. */
object Offsets {
    @JvmStatic
    fun subtract(a: Long, b: Long): Long = (androidx.compose.ui.geometry.Offset(a) - androidx.compose.ui.geometry.Offset(b)).packedValue
}

// Images.

/** The served ImageBitmap of an Android Bitmap (asImageBitmap) under the copy's name (field served). */
class BitmapImage(bitmap: android.graphics.Bitmap) {
    @JvmField
    val served: androidx.compose.ui.graphics.ImageBitmap = bitmap.asImageBitmap()
}

/** The served Modifier.background(color, shape) under the copy's name. */
object Actions {
    @JvmStatic
    fun drawn(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): UiModifier =
        Backgrounds.background(modifier, color, shape)
}

/**
 * The served Offset boxed under the copy's name: the copy reads its packed value (x's float bits
 * high, y's low) as packedValue, packed and a.
 */
open class OffsetFormat(packed: Long) {
    @JvmField
    val packedValue: Long = packed

    @JvmField
    val packed: Long = packed

    @JvmField
    val a: Long = packed

    val served: androidx.compose.ui.geometry.Offset
        get() = androidx.compose.ui.geometry.Offset(packedValue)

    override fun equals(other: Any?): Boolean = other is OffsetFormat && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()
    override fun toString(): String = served.toString()
}

/** The same boxed Offset under the copy's other name. */
class OffsetValue(packed: Long) : OffsetFormat(packed)

/** The served Size boxed under the copy's name, by its packed value (width's float bits high, height's low). */
class PackedSize(packed: Long) {
    @JvmField
    val packedValue: Long = packed

    @JvmField
    val packed: Long = packed

    val served: Size
        get() = unpackSize(packedValue)

    override fun equals(other: Any?): Boolean = other is PackedSize && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()
    override fun toString(): String = served.toString()

    companion object {
        /** The served Size.width of a packed size. */
        @JvmStatic
        fun firstOf(packed: Long): Float = unpackSize(packed).width

        /** The served Size.height of a packed size. */
        @JvmStatic
        fun secondOf(packed: Long): Float = unpackSize(packed).height

        /** The served value classes' equality of two packed values (the copy's one call compares with zero). */
        @JvmStatic
        fun isSpecified(packed: Long, other: Long): Boolean = packed == other
    }
}

/** The served geometry Rect under the copy's name, with its edges as fields (the copy reads them so). */
open class Rect2(left: Float, top: Float, right: Float, bottom: Float) {
    @JvmField
    val served: androidx.compose.ui.geometry.Rect = androidx.compose.ui.geometry.Rect(left, top, right, bottom)

    @JvmField
    val left: Float = served.left

    @JvmField
    val top: Float = served.top

    @JvmField
    val right: Float = served.right

    @JvmField
    val bottom: Float = served.bottom

    /** The served Rect.translate by a packed offset. */
    fun translate(offset: Long): FloatRect = FloatRect.of(served.translate(androidx.compose.ui.geometry.Offset(offset)))

    override fun equals(other: Any?): Boolean = other is Rect2 && other.served == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()

    companion object {
        @JvmField
        val ZERO: FloatRect = FloatRect.of(androidx.compose.ui.geometry.Rect.Zero)
    }
}

class FloatRect(left: Float, top: Float, right: Float, bottom: Float) : Rect2(left, top, right, bottom) {
    companion object {
        @JvmField
        val ZERO: FloatRect = of(androidx.compose.ui.geometry.Rect.Zero)

        /** The copy's rect of a served Rect. */
        @JvmStatic
        fun of(served: androidx.compose.ui.geometry.Rect): FloatRect = FloatRect(served.left, served.top, served.right, served.bottom)
    }
}

/** The served Modifier.background and Color(Long) under the copy's scrambled name. */
object n10 {
    @JvmStatic
    fun j(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): UiModifier =
        Backgrounds.background(modifier, color, shape)

    @JvmStatic
    fun d(argb: Long): Long = ColorUtils.fromLongValue(argb)
}

// Drawing.

/** The served Brush under the copy's scrambled name (field served). */
class o90(@JvmField val served: androidx.compose.ui.graphics.Brush) {
    override fun equals(other: Any?): Boolean = other is o90 && other.served == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()
}

/** A served Brush from the copy's brushes (o90, the SolidColor names) or a served one. */
internal fun servedBrush(brush: Any): androidx.compose.ui.graphics.Brush = when (brush) {
    is o90 -> brush.served
    is cz6 -> brush.served
    is androidx.compose.ui.graphics.Brush -> brush
    else -> servedOf(brush, androidx.compose.ui.graphics.Brush::class.java)!!
}

/** The served ContentDrawScope under the copy's scrambled name; b() is drawContent. */
interface eu3 : ContentDrawScope {
    fun b() = drawContent()
}

/** The handle that hands every eu3 call on to the served scope a draw block gets. */
class ContentDrawScopeHandle private constructor(@JvmField val served: ContentDrawScope) : eu3, ContentDrawScope by served {
    override fun equals(other: Any?): Boolean = other is ContentDrawScopeHandle && other.served == served || other == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()

    companion object {
        @JvmStatic
        fun of(served: ContentDrawScope): eu3 = served as? eu3 ?: ContentDrawScopeHandle(served)
    }
}

/** The served DrawScope's drawRect and drawPath with a brush under the copy's scrambled name (served default masks). */
object tz1 {
    /** drawRect(brush, topLeft, size, alpha, style, blendMode); the copy leaves out the colour filter, always defaulted. */
    @JvmStatic
    fun L(scope: DrawScope, brush: Any, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, defaults: Int) {
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        val origin = if (isDefault(1)) Offset.Zero else Offset(topLeft)
        scope.drawRect(
            brush = servedBrush(brush),
            topLeft = origin,
            size = if (isDefault(2)) Size(scope.size.width - origin.x, scope.size.height - origin.y) else unpackSize(size),
            alpha = if (isDefault(3)) 1.0f else alpha,
            style = if (isDefault(4) || style == null) Fill else style,
            blendMode = if (isDefault(6)) DrawScope.DefaultBlendMode else blendModes.first { it.hashCode() == blendMode },
        )
    }

    /** drawPath(path, brush, alpha, style); the colour filter and blend mode always defaulted. */
    @JvmStatic
    fun b0(scope: DrawScope, path: Path, brush: Any, alpha: Float, style: DrawStyle?, defaults: Int) {
        scope.drawPath(
            path = path,
            brush = servedBrush(brush),
            alpha = if (defaults and 4 != 0) 1.0f else alpha,
            style = if (defaults and 8 != 0 || style == null) Fill else style,
        )
    }

    /** The served BlendModes, found by their value (a served BlendMode's hash is its value). */
    private val blendModes = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
        BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
        BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
    )
}

// ClipFeed.kt's names.

/** The served Color boxed under ClipFeed.kt's name (a list of colours holds it); its companion the named colours and the alpha copy, packed. */
class PackedColor(@JvmField val value: Long) {
    val served: Color get() = Color(value.toULong())

    companion object {
        @JvmField
        val black: Long = Color.Black.packed()

        @JvmField
        val white: Long = Color.White.packed()

        @JvmField
        val transparent: Long = Color.Transparent.packed()

        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Colors.withAlpha(color, alpha)
    }
}

/** The served Brush.verticalGradient of boxed colours under ClipFeed.kt's name. */
object Brushes {
    @JvmStatic
    fun verticalGradient(colors: List<PackedColor>): androidx.compose.ui.graphics.Brush =
        androidx.compose.ui.graphics.Brush.verticalGradient(colors.map { it.served })
}

/** The served Shadow under ClipFeed.kt's name: its colour, offset (x's float bits high, y's low) and blur radius. */
class StrokeStyle(color: Long, offset: Long, blurRadius: Float) {
    @JvmField
    val served = androidx.compose.ui.graphics.Shadow(
        Color(color.toULong()), Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())), blurRadius,
    )
}

/** The served BlurredEdgeTreatment under ClipFeed.kt's name: (0, true) is its default, Rectangle. */
class EdgeTreatment(shape: Int, isDefault: Boolean) {
    val served = androidx.compose.ui.draw.BlurredEdgeTreatment.Rectangle
}

/**
 * The served blur and graphicsLayer modifiers under ClipFeed.kt's name. The copy inlined blur's
 * radius test (DpValue.compare(30, 0)) at its caller, leaving the 30 dp radius there.
 */
object LayerModifiers {
    @JvmStatic
    fun blur(modifier: Modifier, edgeTreatment: EdgeTreatment): UiModifier =
        ModifierHandle.of(modifier.blur(30.dp, edgeTreatment.served))

    /** graphicsLayer(scaleX, scaleY, alpha, translationX, …): the copy passes the first of them; a set bit i of defaults keeps the i-th's default. */
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, transformOrigin: Long, shape: Any?,
                      clip: Boolean, ambientShadowColor: Long, spotShadowColor: Long, defaults: Int): UiModifier =
        ModifierHandle.of(
            modifier.graphicsLayer(
                scaleX = if (defaults and 1 != 0) 1f else scaleX,
                scaleY = if (defaults and 2 != 0) 1f else scaleY,
            )
        )
}

/** The served Modifier.shadow(elevation, shape) under the copy's name (MenuLabels kind 22's box). */
object ModifierShapes {
    @JvmStatic
    fun withShape(modifier: Modifier, elevation: Float, shape: androidx.compose.ui.graphics.Shape): UiModifier =
        ModifierHandle.of(modifier.shadow(elevation.dp, shape))
}

/** The served shadow's default shape, RectangleShape, under the copy's name. */
object ShapeDefaults {
    @JvmField
    val DEFAULT: ShapeSpec = CommonUtils.RectangleShape
}
