/*
 * Rewinds a float animatable and restarts the animation from a start value and velocity, unless
 * start and target match and the state already shows that value. A separate block is launched only
 * when a state check passes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.animateToTarget(
    initial: Any?,
    target: Any?,
    initialVelocity: Float,
    state: vj6,
    animatable: FloatAnimatable,
) {
    // When both values are equal, the method returns early only if state.d already holds that
    // value; otherwise it continues without resetting the animatable.
    if (initial != target) state.B() else {
        state.p = null
        if (state.d.value == initial) return
    }
    if (initial != target) {
        animatable.updateTarget(initial)
        animatable.setPlayTime(0L)
        state.c.value = initial
        animatable.setInitialVelocity(initialVelocity)
    }
    state.G(initialVelocity)
    if (state.o.j()) {
        launch { AnimateToTargetBlock(state) }
    } else {
        state.n = Long.MIN_VALUE
    }
    state.J()
    state.F()
}
