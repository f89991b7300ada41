// Stand-in for the screen-streaming library's GL filters (an engine no registry here serves): the
// image overlay and the passthrough filter as the app sets them up, and the renderer's queue of
// filter changes. The stand-in draws no GL; it keeps the filters the app hands it.
package unnamed

import android.graphics.Bitmap
import android.graphics.PointF
import java.nio.FloatBuffer

/** A change of the renderer's filters: what to do (1 add, 5 replace all) and the filter. */
class FilterAction(@JvmField val action: Int, @JvmField val filter: Any)

/** Draws an image over the frame. */
class ImageOverlayFilter {
    class Sprite {
        var position = PointF(0f, 0f)
        var scale = PointF(100f, 100f)
        var dirty = false
    }

    class Image {
        var bitmap: Bitmap? = null
    }

    val sprite = Sprite()
    val image = Image()
    var loaded = false
}

/** Draws the frame unchanged. */
class PassthroughFilter {
    var programHandle = -1
    var positionHandle = -1
    var texCoordHandle = -1
    var mvpMatrixHandle = -1
    var texMatrixHandle = -1
    var samplerHandle = -1
    var vertices: FloatBuffer? = null
    val mvpMatrix = FloatArray(16)
    val texMatrix = FloatArray(16)
}
