package unnamed

import android.content.Context
import android.view.SurfaceView
import androidx.media3.ui.AspectRatioFrameLayout

/**
 * The enabled clip page's video view (kind 0): a surface in media3's aspect-ratio frame, which
 * shows a wide clip whole (fit) and crops a tall one to the screen (zoom).
 */
class PlayerViewFactory(private val kind: Byte, private val wide: Boolean) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? {
        val frame = AspectRatioFrameLayout(context as Context)
        frame.resizeMode = if (wide) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        frame.addView(SurfaceView(context))
        return frame
    }
}
