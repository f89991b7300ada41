package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Makes a recording's captions on this phone (CaptionsStartAction launches it): the speech of its
 * sound, recognised on the device (SpeechCaptions), with the progress in level; the captions are
 * kept beside the recording as its SRT and handed to onUpdate. A failure's message goes to error.
 * The progress goes back to null at the end.
 */
class CaptionsBlock(
    private val context: Context,
    private val captions: CaptionSink,
    private val level: StateValue<Any?>,
    private val onUpdate: Action,
    private val error: StateValue<Any?>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val made = SpeechCaptions.transcribeAudio(context, captions.source, Locale.getDefault()) { level.value = it }
            val cues = EditorMedia.cuesFor(made, 0L, Long.MAX_VALUE, 1.0)
            withContext(Dispatchers.IO) { captions.srtFile().writeText(SrtCaptions.formatSrt(cues)) }
            onUpdate.invoke(made)
        } catch (e: MediaException) {
            error.value = e.message
        }
        level.value = null
    }
}
