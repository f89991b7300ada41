/*
 * Performs one of three suspending reorder steps chosen by variant: settling a holder toward the
 * entry below the top of a list, animating a holder's value to threshold, or driving per-frame
 * steps until the scope stops.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun runReorder(variant: Int, subject: Any, source: Any, threshold: Float, owner: Any) {
    when (variant) {
        0 -> {
            val list = (source as State<*>).value as List<*>
            // With fewer than two entries nothing happens.
            if (list.size > 1) {
                // The entry just below the last one.
                val target = list[list.size - 2] as StackEntry
                (owner as VectorHolder).settleTo(threshold, target)
            }
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            ((owner as AnimatedValueHolder).animatable as Animatable<Float, *>)
                .animateTo(threshold, source as AnimationSpec<Float>)
        }
        else -> {
            val scope = owner as CoroutineScope
            // The scale is read once and reused by every frame step.
            val scale = durationScale(scope.coroutineContext)
            // Runs one step per frame until the scope is cancelled.
            while (scope.isActive) {
                withFrameNanos(FrameStep(subject as FrameDriver, scale))
            }
        }
    }
}
