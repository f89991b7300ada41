package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Clears a short-lived value after it has shown, by kind: 1 the feed's toast (2.5 s), 2 the
 * double tap's heart (0.7 s). Keyed on the value, so a new one restarts the wait.
 */
class AutoClearEffect(private val state: MutableValue<*>, continuation: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value == null) return
        delay(if (kind.toInt() == 1) 2500L else 700L)
        (state as MutableValue<Any?>).value = null
    }
}
