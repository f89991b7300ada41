package unnamed

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.R

/** A reused video view (kind 11): its aspect ratio is unknown until the next clip's size arrives. */
class PlayerViewReset(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        (view as PlayerView).findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame)?.setAspectRatio(0f)
        return Unit
    }
}
