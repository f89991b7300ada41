package unnamed

import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * CaptureCoroutine case 8, moved out: the editor's opening of its recording, which
 * VideoEditorViewModel launches when it is made (CaptureCoroutine.kt, whose other cases stay out,
 * hands its case 8 on to [openRecording]).
 */
class EditorOpening(private val editor: VideoEditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = openRecording(editor)
}

/**
 * Reads the recording named by the editor's sessionKey from Movies/EveryCord, with its title and
 * the captions beside it (RecordingTitleAndCaptions), into the editor's source clip and a timeline
 * over the whole recording, then loads the first preview.
 */
suspend fun openRecording(editor: VideoEditorViewModel) {
    val dir = File(editor.getApplication<android.app.Application>().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord").also(File::mkdirs)
    // Only the file name is kept, so the recording is always looked up inside dir.
    val recording = File(dir, File(editor.sessionKey).name)
    // A missing file leaves the editor state unchanged.
    if (!recording.exists()) {
        editor.setLoadingState("The recording could not be found.", false)
        return
    }
    val metadata = withContext(Dispatchers.IO) { EditorMedia.readVideoInfo(recording, recording.name) }
    if (metadata == null || metadata.durationUs < 10000L) {
        editor.setLoadingState("Unable to load this recording.", false)
        editor.setErrorState(EditorError("This video is unreadable, protected or has no video track."))
        return
    }
    // The first commit's read of its title (into the editor's message) and its captions
    // (RecordingTitleAndCaptions, MediaExportTask kind 4): null without any.
    @Suppress("UNCHECKED_CAST")
    val captions = withContext(Dispatchers.IO) { runLambda(RecordingTitleAndCaptions(editor, recording, null)) as List<Caption>? }
    editor.sourceClip.value = metadata
    // durationUs is divided by 1E06, e.g. 12_000_000 gives 12.0.
    editor.timeline.value = AudioState(0.0, metadata.durationUs / 1E06, captions = captions.orEmpty())
    editor.loadPreview(0L)
}
