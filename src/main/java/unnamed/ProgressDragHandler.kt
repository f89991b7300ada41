package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The progress bar's gestures, through the latest callbacks: kind 0 a tap seeks to where it
 * landed; kind 1 a drag scrubs along the bar and seeks where it ends.
 */
class ProgressDragHandler(
    private val onScrub: MutableValue<(Float) -> Unit>,
    private val onCommit: MutableValue<() -> Unit>,
    private val kind: Byte,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        fun fraction(x: Float) = if (size.width > 0) (x / size.width).coerceIn(0f, 1f) else 0f
        if (kind.toInt() == 0) {
            detectTapGestures(onTap = { offset -> onScrub.value(fraction(offset.x)); onCommit.value() })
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
