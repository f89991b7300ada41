package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin

/*
 * Hands the first commit's copy's names for Compose's animation (animation-core springs, the
 * enter and exit transitions) on to the served library. A trailing defaults int is the served
 * default mask: a set bit means that argument takes the served default.
 */

/** The served spring(dampingRatio, stiffness, visibilityThreshold) under the copy's name (field served). */
class SpringAnimation(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int) {
    @JvmField
    val served: SpringSpec<Any?> = spring(
        dampingRatio = if (defaults and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        stiffness = if (defaults and 2 != 0) Spring.StiffnessMedium else stiffness,
        visibilityThreshold = if (defaults and 4 != 0) null else visibilityThreshold,
    )
}

/** A served finite spec from the copy's (SpringAnimation) or a served one. */
@Suppress("UNCHECKED_CAST")
internal fun <T> servedSpec(spec: Any): FiniteAnimationSpec<T> =
    (if (spec is SpringAnimation) spec.served else spec) as FiniteAnimationSpec<T>

/** The served TransformOrigin default under the copy's name, packed (pivot x's float bits high, y's low). */
object OriginDefaults {
    @JvmField
    val defaultOrigin: Long = packOrigin(TransformOrigin.Center)
}

internal fun packOrigin(origin: TransformOrigin): Long =
    (origin.pivotFractionX.toRawBits().toLong() shl 32) or (origin.pivotFractionY.toRawBits().toLong() and 0xffffffffL)

internal fun unpackOrigin(packed: Long): TransformOrigin =
    TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/** The served ExitTransition under the copy's name (field served); the served class is sealed, so this wraps it. */
open class ExitTransitionSpec(@JvmField val served: ExitTransition) {
    override fun equals(other: Any?): Boolean = other is ExitTransitionSpec && other.served == served
    override fun hashCode(): Int = served.hashCode()
    override fun toString(): String = served.toString()
}

/** The served exit that the copy's transition data describes. */
class ExitAnimation(info: TransitionInfo) : ExitTransitionSpec(info.exit())

/** The served scale of an exit: scaleOut's target scale, transform origin (packed) and spec. */
class ScaleSpec(@JvmField val scale: Float, @JvmField val transformOrigin: Long, @JvmField val animationSpec: Any)

/**
 * The copy's transition data (fade, slide, scale, size change). Its one call gives only a scale,
 * so that is the part handed on: scaleOut.
 */
class TransitionInfo(fade: Any?, slide: Any?, @JvmField val scale: ScaleSpec?, changeSize: Any?, defaults: Int) {
    fun exit(): ExitTransition =
        if (scale == null) ExitTransition.None
        else scaleOut(servedSpec(scale.animationSpec), scale.scale, unpackOrigin(scale.transformOrigin))
}

/** The served enter and exit transitions under the copy's name. */
object Transitions {
    @JvmField
    val NONE: ExitTransitionSpec = ExitTransitionSpec(ExitTransition.None)

    /** The served fadeIn(animationSpec); the copy leaves out initialAlpha, always defaulted. */
    @JvmStatic
    fun fadeIn(animationSpec: Any?, defaults: Int): EnterTransition =
        if (defaults and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(servedSpec(animationSpec))

    /** The served fadeOut(animationSpec), as fadeIn. */
    @JvmStatic
    fun fadeOut(animationSpec: Any?, defaults: Int): ExitTransition =
        if (defaults and 1 != 0 || animationSpec == null) androidx.compose.animation.fadeOut()
        else androidx.compose.animation.fadeOut(servedSpec(animationSpec))
}

/** The served SpringSpec of an Offset under another copy's name (field served). */
class MotionSpec(@JvmField val served: SpringSpec<Offset>)

/**
 * The copy's selection magnifier spring under its name: the served SpringSpec with the default
 * damping and stiffness and a visibility threshold of the default displacement on both axes.
 */
object MotionDefaults {
    @JvmField
    val DEFAULT: MotionSpec = MotionSpec(
        SpringSpec(visibilityThreshold = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold))
    )
}

/** The served animateFloatAsState under ClipFeed.kt's name; a null spec is the served default spring. */
object Animations {
    @JvmStatic
    fun animateFloat(targetValue: Float, animationSpec: Any?, composer: Composer, changed: Int, defaults: Int): androidx.compose.runtime.State<Float> {
        lateinit var state: androidx.compose.runtime.State<Float>
        ServedCall.run(composer) {
            state = if (animationSpec == null) androidx.compose.animation.core.animateFloatAsState(targetValue)
            else androidx.compose.animation.core.animateFloatAsState(targetValue, servedSpec(animationSpec))
        }
        return state
    }
}
