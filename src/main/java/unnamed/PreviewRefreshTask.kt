/*
 * Renders a video preview after a delay and publishes the outcome into the view model's state, as
 * a launched coroutine block. It waits, reads the source clip and timeline, and stops if either is
 * null. It renders on the IO dispatcher and drops the result if loadGeneration no longer equals
 * requestGeneration. On success it fills the preview URI, frame and flags; on failure it clears
 * them and posts an error message.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class PreviewRefreshTask(
    val delayMs: Long,
    val viewModel: VideoEditorViewModel,
    val requestGeneration: Int
) : suspend (CoroutineScope) -> Unit {
    // The view model builds the task with its continuation as a fourth argument.
    constructor(delayMs: Long, viewModel: VideoEditorViewModel, requestGeneration: Int, continuation: Continuation<*>?) :
        this(delayMs, viewModel, requestGeneration)

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(delayMs)
        // Clip and timeline are read after the delay, so they include edits made while waiting.
        val sourceClip = viewModel.getSourceClip() ?: return
        val timeline = viewModel.getTimeline() ?: return

        val previewResult = withContext(Dispatchers.IO) {
            // runCatching stops a render exception from leaving withContext, so the failure
            // reaches onFailure below instead of failing this coroutine.
            runCatching {
                AndroidMediaEngine().renderPreview(sourceClip, timeline)
            }
        }

        // Results of superseded requests are ignored
        if (requestGeneration != viewModel.loadGeneration) return

        // Loading ends on both success and failure, but only for the current generation.
        viewModel._isLoading.value = false
        previewResult
            .onSuccess { preview ->
                viewModel._previewUri.value = PreviewSource(preview, requestGeneration)
                viewModel.previewReady = true
                viewModel._hasPreview.value = true
                viewModel._previewFrame.value = PreviewFrame(
                    preview.path,
                    preview.imagePath,
                    preview.durationMs,
                    timeline.text
                )
                if (!viewModel.isImporting && !viewModel.isScrubbing) viewModel.setLoadingState(null, false)
            }
            .onFailure {
                viewModel._previewUri.value = null
                viewModel._previewFrame.value = null
                val error = it as? MediaException
                // Only a MediaException with a non-null message supplies its own text; any other
                // throwable gets the generic message.
                val message = error?.message ?: "The preview could not be created. Reset your edits and try again."
                viewModel.setLoadingState(message, false)
            }
    }
}
