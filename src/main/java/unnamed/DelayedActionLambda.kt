/*
 * Runs one of six suspend bodies picked by variant, each casting captured to its own type, and
 * returns Unit once the chosen body completes.
 */
package unnamed

import android.widget.Magnifier
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Suspend lambda whose body is chosen by [variant]; each body drives the
 * object held in [captured].
 */
class DelayedActionLambda(
    val captured: Any,
    completion: Continuation<Any?>?,
    val variant: Byte,
) : SuspendLambda(2, completion) {

    override suspend operator fun invoke(scope: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val ek = captured as CryptoContext
                val h = ek.pendingResult as DeferredResult
                h.awaitCompletion()
                // The 2000 ms pause starts only after the pending result has completed.
                delay(2000L)
            }
            1 -> {
                val w = captured as ClipPair
                // Each clip is started only when present, so a missing first clip does not stop
                // the second.
                w.first?.start()
                w.second?.start()
            }
            2 -> {
                val vg = captured as Pipeline
                vg.updateSignal?.awaitSignal()
                // Runs until cancelled: wait a frame, refresh the magnifier, then wait for the next signal.
                while (true) {
                    // With no magnifier holder the frame wait and update are skipped, but the loop
                    // still blocks on the next signal.
                    if (vg.magnifierHolder != null) {
                        val aw = Handler(15)
                        withFrameNanos(ProbeAction(aw, 1))
                        vg.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                    }
                    vg.updateSignal?.awaitSignal()
                }
            }
            3 -> {
                val lw = captured as Stream
                if (!lw.alternateMode) {
                    lw.runDefault()
                } else {
                    lw.runAlternate()
                }
            }
            4 -> {
                val jb = captured as Tracker
                // The count is lowered before refresh(false) runs.
                jb.pendingCount--
                jb.refresh(false)
                val l = 3000L.toDuration(DurationUnit.MILLISECONDS)
                delay(l)
                // After 3000 ms, a Duration of three seconds, update gets lastValue as read now,
                // not as it was before the delay.
                jb.update(jb.lastValue, true)
            }
            else -> {
                val jc = captured as Pointer
                with(jc.pointerInputEventHandler) { jc.invoke() }
            }
        }
        return Unit
    }
}
