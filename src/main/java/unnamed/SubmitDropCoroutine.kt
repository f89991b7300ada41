package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The share-clip form's post of a recording, launched by its submit (SubmitDropAction) once the
 * title and the range pass: the recording cut to the [range] (seconds) in the app's cache, with
 * its [captions] burned in when [burnCaptions] is on (exportTrimmed), then posted through the first
 * commit's JsonFileLoader (MediaPrepareTask, then the upload) with the [title] and [description];
 * the posted clip opens at "clip/{id}". While it runs, [status] holds what it does, and the form
 * shows it over a bar without a source, as [progress] (the form's) stays negative; a failure
 * clears the status and shows its reason in [error].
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
        val output = File(context.cacheDir, "Clip_" + recording.file.name)
        try {
            val clip = withContext(Dispatchers.IO) { EditorMedia.readVideoInfo(recording.file, name) }
                ?: throw MediaException("This recording can't be read.")
            val cues = if (burnCaptions.value == true) captions.orEmpty().filterIsInstance<Caption>() else emptyList()
            exportTrimmed(context, clip, AudioState(span.start.toDouble(), span.endInclusive.toDouble(), captions = cues), output)
        } catch (e: MediaException) {
            status.value = null
            error.value = e.message
            return
        }
        status.value = "Posting…"
        val posted = mutableStateOf<Any?>(null)
        JsonFileLoader(container, name, output, context, description, posted, error, mutableStateOf<Any?>(true)).invoke(scope)
        output.delete()
        status.value = null
        (posted.value as? ClipItem)?.let { fw4.b(navigator, "clip/" + it.id) }
    }
}
