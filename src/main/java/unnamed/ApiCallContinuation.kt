/*
 * Dispatches one of several suspending calls chosen by an integer kind, casting the untyped
 * target, first and second values to the types that branch expects. Kinds 1, 2 and 4 call the
 * repository's API and return its result. Kind 0 sets and observes a target state. Kind 5 and
 * every other value, including 3, go to the camera request control.
 */
package unnamed

import android.util.Log
import java.time.Instant
import java.util.LinkedHashMap

/**
 * Runs the suspending call selected by [kind] and returns its result.
 */
class ApiCallContinuation(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int
) {
    /**
     * Each branch casts its inputs, so values of the wrong types for the kind throw
     * ClassCastException.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> {
            val state = target as TargetState
            state.setTarget(first)
            val reader = TargetStateReader(state, 3)
            val block = second as Function<*>
            observeTarget(reader, TargetStateBlock(block, state, null, 4))
            Unit
        }
        1 -> (target as ApiRepository).api.submitSelection(first as String, (second as Selection).id)
        2 -> (target as ApiRepository).api.submitTime(first as String, second as Instant)
        4 -> {
            val api = (target as ApiRepository).api
            val giveaway = first as Giveaway
            api.submitGiveawayOption(giveaway.id, (second as GiveawayOption).id, giveaway.settings.count)
        }
        5 -> (target as UseCaseCameraRequestControlImpl).l(yw7.DEFAULT, first as Map<*, *>, second as x71)
        else -> {
            val control = target as UseCaseCameraRequestControlImpl
            if (nx3.w(3, "CXCP")) {
                Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
            }
            val requests = control.k
            val builder = we0(0)
            builder.b(first as xe0)
            // The incoming map is copied into a new LinkedHashMap before it is stored.
            val options = LinkedHashMap(second as Map<*, *>)
            requests.put(yw7.CAMERA2_CAMERA_CONTROL, bx7(builder, options, null, 12))
            control.m(UseCaseCameraRequestControlImpl.j(control.k), null)
        }
    }
}
