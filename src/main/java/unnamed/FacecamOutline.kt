package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the camera bubble to its shape: a circle, or a rectangle with 12 dp corners. */
class FacecamOutline(private val overlay: FacecamOverlay, private val density: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        if (overlay.shape == FacecamShape.CIRCLE) {
            outline.setOval(0, 0, view.width, view.height)
        } else {
            outline.setRoundRect(0, 0, view.width, view.height, 12f * density)
        }
    }
}
