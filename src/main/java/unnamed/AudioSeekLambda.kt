/*
 * Runs one drag on a two-thumb seek track. It waits for the first pointer down and picks the start
 * or end thumb by distance to the touch; when both thumbs sit within touch slop, the sign of the
 * first movement past slop picks instead. It then starts the drag on that thumb and tracks it
 * while isDragging is true, launching jobs before and after.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

class AudioSeekLambda(
    val controller: AudioSeekController,
    val owner: TaggedHolder,
    val launchScope: CoroutineScope,
) {
    suspend fun invoke(scope: SeekContext) {
        val zz = owner.primary as AudioSeekController
        val k = controller.startPosition
        val n = controller.isReversed
        val m = controller.isDragging
        val em1 = PositionSource.awaitDown(scope, 2) as em5
        val d0 = BoolHolder()
        val n2 = FloatHolder()
        // Touch position along the track, mirrored when reversed
        n2.value = if (n.value as Boolean) {
            controller.width.floatValue() - Float.fromBits((em1.c shr 32).toInt())
        } else {
            Float.fromBits((em1.c shr 32).toInt())
        }
        // Pick the thumb nearest to the touch point; on a tie, compare with the start thumb
        val compare = abs(zz.startPosition.floatValue() - n2.value).compareTo(abs(zz.endPosition.floatValue() - n2.value))
        val m3 = DirectionHolder()
        // True selects the start thumb. With start 100, end 300 and touch 150, the distances are
        // 50 and 150, so the start thumb wins. On equal distances, start wins only when
        // controller.startPosition lies beyond the touch.
        m3.value = if (compare != 0) { if (compare >= 0) false else true } else { if (k.floatValue() > n2.value) true else false }
        val qa = SeekCalculator.awaitSlop(scope, em1.a, em1.i) as ImportedFile?
        if (qa != null) {
            val density = scope.viewConfiguration()
            // Slop is scaled by SlopDefaults.slopMultiplier only when em1.i is 2.
            val f1 = density.touchSlop() * if (em1.i == 2) SlopDefaults.slopMultiplier else 1.0f
            val f2 = controller.endPosition.floatValue()
            // Both thumbs within slop: the drag direction decides which one moves
            if (abs(f2 - n2.value) < f1) {
                if (abs(k.floatValue() - n2.value) < f1) {
                    val floatValue = (qa.second as Number).toFloat()
                    m3.value = if (n.value as Boolean) {
                        if (floatValue >= 0.0f) true else false
                    } else {
                        if (floatValue >= 0.0f) false else true
                    }
                    // The touch point is shifted by the upper 32 bits of the position change, read
                    // as float bits.
                    n2.value = n2.value + Float.fromBits((MediaUtils.positionChange(qa.first as em5, false) shr 32).toInt())
                }
            }
        }
        val z4 = m3.value
        // This is the offset from the chosen thumb to the touch: touch 150 on start 100 gives 50.
        val f3 = n2.value - (if (z4) zz.startPosition.floatValue() else zz.endPosition.floatValue())
        zz.startDrag(f3, z4)
        CoroutineLauncher.launch(launchScope, null, null, AnalyticsUploadJob(owner, z4, d0, null, 1.toByte()), 3)
        val runResult: Any = try {
            m.value = true
            val f4 = PlaybackRunner.trackDrag(scope, em1.a, ControllerAction(controller, m3, 26.toByte()))
            if (f4 as Boolean) ActiveResult(d0) else InactiveResult(d0)
        } catch (e: CancellationException) {
            InactiveResult(d0)
        } catch (e: Throwable) {
            m.value = false
            throw e
        }
        m.value = false
        controller.dragEndHandler.handle(m3.value)
        CoroutineLauncher.launch(launchScope, null, null, ResultDispatch(owner, m3, runResult, null, 9.toByte()), 3)
    }
}
