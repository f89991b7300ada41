package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** A clip page's taps: a tap pauses or plays; a double tap likes an unliked clip and shows the heart where it was tapped. */
class ClipTapHandler(
    private val clip: ClipItem,
    private val onLike: (ClipItem) -> Unit,
    private val tapMarker: MutableValue<TapMarker?>,
    private val onTogglePlay: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = { offset ->
                if (!clip.liked) onLike(clip)
                tapMarker.value = TapMarker(offset.packedValue)
            },
            onTap = { onTogglePlay() },
        )
    }
}
