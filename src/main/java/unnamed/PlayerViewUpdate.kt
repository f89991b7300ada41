package unnamed

import android.view.SurfaceView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout

/** Puts the player's video on the page's view (kind 1), framed at the clip's aspect ratio once it is known. */
class PlayerViewUpdate(private val player: ExoPlayer, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        val frame = view as AspectRatioFrameLayout
        player.setVideoSurfaceView(frame.getChildAt(0) as SurfaceView)
        val size = player.videoSize
        if (size.width > 0 && size.height > 0) {
            frame.setAspectRatio(size.width * size.pixelWidthHeightRatio / size.height)
        }
        return Unit
    }
}
