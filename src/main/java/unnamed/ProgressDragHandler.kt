package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The progress bar's gestures, through the latest callbacks: kind 0 a tap seeks to where it
 * landed (the first commit's ProgressTapAction gives the fraction); kind 1 a drag scrubs along the
 * bar and seeks where it ends.
 */
class ProgressDragHandler(
    private val onScrub: MutableValue<(Float) -> Unit>,
    private val onCommit: MutableValue<() -> Unit>,
    private val kind: Byte,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        fun fraction(x: Float) = if (size.width > 0) (x / size.width).coerceIn(0f, 1f) else 0f
        if (kind.toInt() == 0) {
            // The tap's fraction goes to the latest scrub callback through the first commit's tap
            // (SwitchLambda kind 16, moved out as ProgressTapAction), then the scrub is committed.
            detectTapGestures(onTap = { offset ->
                val bar = jc7((size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL))
                ProgressTapAction(bar, onScrub).invoke(OffsetFormat(offset.packedValue))
                onCommit.value()
            })
        } else {
            detectHorizontalDragGestures(
                onDragStart = { offset -> onScrub.value(fraction(offset.x)) },
                onDragEnd = { onCommit.value() },
                onDragCancel = { onCommit.value() },
                onHorizontalDrag = { change, _ -> onScrub.value(fraction(change.position.x)) },
            )
        }
    }
}
