package unnamed

import android.graphics.Bitmap
import androidx.media3.common.util.Size
import androidx.media3.effect.StaticOverlaySettings

/**
 * A clip's captions burned in (exportClip's `CaptionOverlay(captions, startMs)`): the captions, in
 * the recording's milliseconds, moved to the clip's timeline from [startMs] (EditorMedia.cuesFor),
 * drawn by the first commit's CaptionOverlay at the bottom, as the editor places captions, once
 * media3 tells the frame's size.
 */
class ClipCaptionOverlay(captions: List<Caption>, startMs: Long) : FrameSource() {
    private val cues: List<Cue> = EditorMedia.cuesFor(captions, startMs * 1000L, Long.MAX_VALUE, 1.0)
    private var drawn: CaptionOverlay? = null

    override fun configure(videoSize: Size) {
        super.configure(videoSize)
        drawn = CaptionOverlay(cues, 2, videoSize.width, videoSize.height)
    }

    override fun decodeFrame(time: Long): Bitmap = drawn!!.decodeFrame(time)

    override fun buildOverlay(): StaticOverlaySettings = drawn!!.buildOverlay()
}

/** exportClip's CaptionOverlay of the captions that overlap a clip starting at [startMs]. */
fun CaptionOverlay(captions: List<Caption>, startMs: Long): ClipCaptionOverlay = ClipCaptionOverlay(captions, startMs)
