package unnamed

import android.graphics.Bitmap
import kotlinx.serialization.json.JsonObject

/**
 * The stream overlays' widgets drawn over a clear picture, in the shape of OverlayScreenKt's sample
 * data: followers, viewers, subscribers.count, sparksGoal.received, recentSupporters [{name, sparks}]
 * and chat [{name, text}]. The overlays screen's preview and the live stream's image overlay both
 * use it; the drawing is the first commit's OverlayBitmap.canvas.
 */
object OverlayRenderer {
    @JvmStatic
    fun render(widgets: List<OverlayWidget>, data: JsonObject, width: Int, height: Int): Bitmap =
        OverlayBitmap.canvas(widgets, data, width, height)
}
