package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

/**
 * The share-clip form's post of a recording, launched by its submit (SubmitDropAction) once the
 * title and the range pass: the recording cut to the [range] (seconds) in the app's cache by the
 * first commit's ClipExport.exportClip, with its [captions] burned in when [burnCaptions] is on and
 * the remote config's maxClipBytes as its size budget, then posted through the first commit's
 * JsonFileLoader (MediaPrepareTask, then the upload) with the [title] and [description]; the posted
 * clip opens at "clip/{id}". While it runs, [status] holds what it does, and the form shows it over
 * a bar: [progress] (the form's) follows the cut, then stays negative (a bar without a source)
 * while the clip is posted; a refused or failed cut clears the status and shows its reason in
 * [error].
 */
class SubmitDropCoroutine(
    val status: qt4<Any?>,
    val progress: za5,
    val context: Context,
    val recording: DropFormState,
    val captions: List<*>?,
    val container: AppContainer,
    val range: qt4<Any?>,
    val burnCaptions: qt4<Any?>,
    val title: qt4<Any?>,
    val description: qt4<Any?>,
    val navigator: fw4,
    val error: qt4<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val span = range.value as ClosedFloatingPointRange<Float>
        val name = (title.value as String).trim()
        status.value = "Making your clip…"
        // The form's bar follows the cut, then runs without a source while the clip is posted.
        val bar = progress as FloatStateCell
        bar.floatValue = 0f
        val onProgress = object : Action {
            override fun invoke(value: Any?): Any {
                bar.floatValue = value as Float
                return Unit
            }
        }
        val output = try {
            val cues = if (burnCaptions.value == true) captions.orEmpty().filterIsInstance<Caption>() else null
            val startMs = Math.round(span.start * 1000.0)
            val endMs = Math.round(span.endInclusive * 1000.0)
            ClipExport.exportClip(context, recording, startMs, endMs, cues, container.appConfig.value.maxClipBytes, onProgress) as File
        } catch (e: Exception) {
            if (e is CancellationException || (e !is MediaException && e !is IllegalArgumentException && e !is IllegalStateException)) throw e
            status.value = null
            error.value = e.message
            return
        } finally {
            bar.floatValue = -1f
        }
        status.value = "Posting…"
        val posted = mutableStateOf<Any?>(null)
        try {
            JsonFileLoader(container, name, output, context, description, posted, error, mutableStateOf<Any?>(true)).invoke(scope)
        } finally {
            output.delete()
            status.value = null
        }
        (posted.value as? ClipItem)?.let { fw4.b(navigator, "clip/" + it.id) }
    }
}
