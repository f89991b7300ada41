package unnamed

import android.content.Context
import android.view.WindowManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView

/** The camera bubble over other apps while a capture runs: its window, preview and camera. */
class FacecamOverlay {
    var context: Context? = null
    var shape: FacecamShape = FacecamShape.CIRCLE
    lateinit var windowManager: WindowManager
    var view: PreviewView? = null
    var cameraProvider: ProcessCameraProvider? = null
}
