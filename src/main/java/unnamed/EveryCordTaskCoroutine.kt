package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The editor's import (kind 12, which VideoEditorViewModel.importClip launches): [transform] is
 * run on the IO dispatcher with the view model and gives the media file to add (a File, or a
 * KeyLabelPair of a file and its label, as copyToWorkDir makes it); the file is checked
 * (probeMedia) and appended after the clips of [current], the timeline as it was before the
 * import began. A failure leaves the timeline as it was and shows its message.
 */
class EveryCordTaskCoroutine(
    private val viewModel: VideoEditorViewModel,
    private val transform: Action,
    private val current: AudioState,
    private val label: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            12 -> importClip()
            else -> throw IllegalStateException("No coroutine of kind $kind")
        }
    }

    private suspend fun importClip() {
        val result = try {
            withContext(Dispatchers.IO) {
                val picked = transform.invoke(viewModel)
                val file = if (picked is KeyLabelPair) picked.key as java.io.File else picked as java.io.File
                val name = (picked as? KeyLabelPair)?.label as? String ?: label
                Result.success(VideoEditorViewModel.probeMedia(file, name))
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        viewModel.importing.value = false
        result
            .onSuccess { clip ->
                viewModel.timeline.value = viewModel.appendClips(current, current.clips + clip)
                viewModel.setNeedsSave(true)
                viewModel.loadPreview(0L)
            }
            .onFailure {
                val message = (it as? MediaException)?.message ?: "The video could not be imported."
                viewModel.setLoadingState(message, false)
                viewModel.setErrorState(EditorError(message))
            }
    }
}
