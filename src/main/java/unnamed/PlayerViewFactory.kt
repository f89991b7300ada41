package unnamed

import android.content.Context
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * The enabled clip page's video view (kind 0): media3-ui's PlayerView without its controls (the
 * page has its own), which shows a wide clip whole (fit) and crops a tall one to the screen (zoom).
 * The player is set on it by PlayerViewUpdate, the first commit's PlayerAction kind 1.
 */
class PlayerViewFactory(private val kind: Byte, private val wide: Boolean) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? {
        val view = PlayerView(context as Context)
        view.useController = false
        view.resizeMode = if (wide) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        return view
    }
}
