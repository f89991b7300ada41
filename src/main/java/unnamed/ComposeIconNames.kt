package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.outlined.ContentCut
import androidx.compose.material.icons.outlined.Crop
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Redeem
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.ImageVector as ServedImageVector

/*
 * Hands the Compose copy's names for vector icons on to the served ones (ui-graphics' ImageVector,
 * its Builder and PathNodes, material3's Icon). The served ImageVector is a final class that the
 * copy reaches under several names (ImageVector, VectorIcon, re3), so those are one chain of
 * wrappers holding it in `served`; the builders give the most derived one (re3). The copy's names
 * for the builder are VectorBuilder's (VectorBuilder.kt) under other names.
 */

/** The served ImageVector under the copy's name; the base of VectorIcon and re3. */
open class ImageVector(@JvmField val served: ServedImageVector) {
    override fun equals(other: Any?): Boolean = other is ImageVector && served == other.served

    override fun hashCode(): Int = served.hashCode()

    override fun toString(): String = served.toString()
}

/** The served ImageVector under the copy's name. */
open class VectorIcon(served: ServedImageVector) : ImageVector(served)

/** The served ImageVector under the copy's scrambled name; what the copy's builders give. */
class re3(served: ServedImageVector) : VectorIcon(served)

/** The served ImageVector of an icon argument: the served one, or the copy's wrapper of it. */
internal fun servedIcon(icon: Any): ServedImageVector = if (icon is ServedImageVector) icon else (icon as ImageVector).served

/** The served ImageVector.Builder under the copy's name (see VectorBuilder). */
open class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) : VectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults)

/** The served ImageVector.Builder under the copy's name (see VectorBuilder). */
open class VectorIconBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) : ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults) {
    companion object {
        /** VectorBuilder.addPath under ClipFeed.kt's call. */
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: java.util.ArrayList<*>, fill: Any) = VectorBuilder.addPath(builder, nodes, fill)
    }
}

/** The served ImageVector.Builder under the copy's scrambled name: b builds, a adds a path. */
class qe3(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) : VectorIconBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults) {
    fun b(): re3 = build()

    companion object {
        @JvmStatic
        fun a(builder: VectorBuilder, nodes: java.util.ArrayList<*>, fill: Any) = addPath(builder, nodes, fill)
    }
}

/** The served PathNode under the copy's scrambled name; c is PathNode.Close. */
open class ie5(@JvmField val served: PathNode) {
    companion object {
        @JvmField
        val c = ie5(PathNode.Close)
    }
}

/** The served PathNode.MoveTo under the copy's scrambled name. */
class me5(x: Float, y: Float) : ie5(PathNode.MoveTo(x, y))

/** The served PathNode.RelativeHorizontalTo under the copy's scrambled name. */
class se5(dx: Float) : ie5(PathNode.RelativeHorizontalTo(dx))

/** The served PathNode.RelativeVerticalTo under the copy's scrambled name. */
class ye5(dy: Float) : ie5(PathNode.RelativeVerticalTo(dy))

/** The served PathNode.LineTo under the copy's scrambled name. */
class le5(x: Float, y: Float) : ie5(PathNode.LineTo(x, y))

/** The served PathNode.RelativeCurveTo under the copy's scrambled name. */
class re5(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) : ie5(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))

/** The served PathNode.RelativeLineTo under the copy's scrambled name. */
class te5(dx: Float, dy: Float) : ie5(PathNode.RelativeLineTo(dx, dy))

/** The served PathNode.VerticalTo under the copy's scrambled name. */
class ze5(y: Float) : ie5(PathNode.VerticalTo(y))

/** The served PathNode.MoveTo under the copy's name. */
class MoveToCommand(x: Float, y: Float) : ie5(PathNode.MoveTo(x, y))

/** The served PathNode.LineTo under the copy's name. */
class LineToCommand(x: Float, y: Float) : ie5(PathNode.LineTo(x, y))

/** The served PathNode.RelativeLineTo under the copy's name. */
class RelativeLineToCommand(dx: Float, dy: Float) : ie5(PathNode.RelativeLineTo(dx, dy))

/** The served PathNode.Close under the copy's name. */
object CloseCommand : ie5(PathNode.Close)

/** The served material3 Icon under the copy's name IconKt, as ic3.a. */
object IconKt {
    @JvmStatic
    @JvmName("Icon")
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

/** The served material3 Icon under the copy's name IconHelper (Icon and render), as ic3.a. */
object IconHelper {
    @JvmStatic
    @JvmName("Icon")
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun render(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

/** The served material3 Icon under the copy's name IconComposables (icon and Icon), as ic3.a. */
object IconComposables {
    @JvmStatic
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    @JvmName("Icon")
    fun iconUpper(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

/** The served material3 Icon under the copy's name IconViews, as ic3.a. */
object IconViews {
    @JvmStatic
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

/** The served material3 Icon under the copy's name IconComponent, as ic3.a. */
object IconComponent {
    @JvmStatic
    fun render(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

/** The served material3 Icon under the copy's name IconComposable, as ic3.a. */
object IconComposable {
    @JvmStatic
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

// ClipFeed.kt's names.

/** The served material3 Icon under ClipFeed.kt's name IconUi, as ic3.a. */
object IconUi {
    @JvmStatic
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

/** The served Icons.Filled.Error under ClipFeed.kt's name (the feed footer's failed load). */
object ErrorIcons {
    @JvmStatic
    fun errorIcon(): VectorIcon = VectorIcon(Icons.Filled.Error)
}

/** The served Icons.Filled.CheckCircle under ClipFeed.kt's name (the feed footer's end). */
object DoneIcons {
    @JvmStatic
    fun doneIcon(): VectorIcon = VectorIcon(Icons.Filled.CheckCircle)
}

/** The served Icons.AutoMirrored.Filled.ArrowBack and AnimatedVisibility under ClipFeed.kt's name. */
object UiParts {
    @JvmStatic
    fun backIcon(): VectorIcon = VectorIcon(Icons.AutoMirrored.Filled.ArrowBack)

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); a set bit i of defaults keeps the i-th's default. */
    @JvmStatic
    fun animatedVisibility(visible: Boolean, modifier: Modifier?, enter: androidx.compose.animation.EnterTransition?, exit: Any?,
                           label: String?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        // A served composable lambda (ComposeInterop.composableLambda) takes the scope through its own invoke.
        val served: @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit =
            if (content is androidx.compose.runtime.internal.ComposableLambda) ({ content.invoke(this, androidx.compose.runtime.currentComposer, 0) })
            else servedScopedContent(content)
        ServedCall.run(composer) {
            androidx.compose.animation.AnimatedVisibility(
                visible,
                modifier ?: Modifier,
                enter ?: (androidx.compose.animation.fadeIn() + androidx.compose.animation.expandIn()),
                (exit as? ExitTransitionSpec)?.served ?: (exit as? androidx.compose.animation.ExitTransition)
                    ?: (androidx.compose.animation.shrinkOut() + androidx.compose.animation.fadeOut()),
                label ?: "AnimatedVisibility",
                served,
            )
        }
    }
}

/** The served Icons.Filled.PlayArrow and the sp unit under ClipFeed.kt's name. */
object UiValues {
    @JvmStatic
    fun playIcon(): VectorIcon = VectorIcon(Icons.Filled.PlayArrow)

    /** n.sp as the copy packs a TextUnit (see textUnit). */
    @JvmStatic
    fun sp(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}

// ContentLambda3 kind 6's names of the path nodes (the Send icon).

/** The served PathNode.MoveTo under the copy's name. */
class MoveNode(x: Float, y: Float) : ie5(PathNode.MoveTo(x, y))

/** The served PathNode.LineTo under the copy's name. */
class LineNode(x: Float, y: Float) : ie5(PathNode.LineTo(x, y))

/** The served PathNode.RelativeLineTo under the copy's name. */
class RelativeLineNode(dx: Float, dy: Float) : ie5(PathNode.RelativeLineTo(dx, dy))

/** The served PathNode.Close under the copy's name. */
object CloseNode : ie5(PathNode.Close)

/** An icon of the served Icons as content (composer, changed), with what it says to accessibility: a menu item's. */
private class IconContent(val icon: () -> ServedImageVector, val description: String?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ServedCall.run(composer as Composer) { androidx.compose.material3.Icon(icon(), description) }
        return kotlin.Unit
    }
}

/** The same as a button's label in its row (scope, composer, changed): Kotlin's casts read one arity of a class. */
private class IconLabel(val icon: () -> ServedImageVector, val description: String?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = IconContent(icon, description).invoke(composer, changed)
}

/** The served Remove and Add icons as the icon buttons' content (the drop's minutes, SettingsScreenLambda kind 4). */
object ActionIcons {
    @JvmField
    val minusContent: Any = IconLabel({ Icons.Filled.Remove }, "Fewer minutes")

    @JvmField
    val plusContent: Any = IconLabel({ Icons.Filled.Add }, "More minutes")
}

/** The served Check icon as a menu item's trailing content, and the served HorizontalDivider, under the copy's name. */
object ColumnHelper {
    @JvmField
    val checkMark: Any = IconContent({ Icons.Filled.Check }, "Selected")

    @JvmStatic
    fun divider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        h(modifier, thickness, color, composer, changed, defaults)
}

/** The sp unit and the served Outlined.Speed icon under the copy's name (the editor's "Speed" row). */
object Dimens3 {
    @JvmStatic
    fun sp(value: Int): Long = TextUnits.sp(value)

    @JvmStatic
    fun speedIcon(): ImageVector = ImageVector(Icons.Outlined.Speed)
}

/** Each editor tool's icon in the "More tools" menu (ToolLabelLambda kind 1). */
internal fun editorToolIcon(tool: EditorTool): ServedImageVector = when (tool) {
    EditorTool.Trim -> Icons.Outlined.ContentCut
    EditorTool.Sources -> Icons.Outlined.VideoLibrary
    EditorTool.Audio -> Icons.Outlined.MusicNote
    EditorTool.Speed -> Icons.Outlined.Speed
    EditorTool.Framing -> Icons.Outlined.Crop
    EditorTool.Filters -> Icons.Outlined.FilterAlt
}

/** An editor tool's icon as a menu item's leading content. */
fun editorToolIcon(tool: EditorTool, composer: Composer) =
    ServedCall.run(composer) { androidx.compose.material3.Icon(editorToolIcon(tool), null) }

/** The invite card's button content while a friend's code may still be entered (ComposableLambdas.secondaryButtonContent). */
@JvmField
val inviteClaimContent: Any = IconLabel({ Icons.Outlined.Redeem }, "Enter a friend's code")
