package unnamed

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File

/** The editor's media work on the phone: the preview of an edit (PreviewRefreshTask). */
class AndroidMediaEngine {
    /** A rendered preview: the video that holds the edit's start, a still of it, the edit's length. */
    data class Preview(
        @JvmField val path: String,
        @JvmField val imagePath: String?,
        @JvmField val durationMs: Long,
    )

    /**
     * The preview of [timeline] over [sourceClip] and the recordings appended to it: the clip
     * that holds the trim's start, its frame there written as a JPEG still, and the trimmed length
     * at the edit's speed. Throws MediaException for a trim outside the sequence.
     */
    fun renderPreview(sourceClip: ClipInfo, timeline: AudioState): Preview {
        val clips = listOf(sourceClip) + timeline.extraClips
        val totalUs = clips.sumOf { it.durationUs }
        val startUs = (timeline.startSeconds * 1E06).toLong()
        val endUs = (timeline.endSeconds * 1E06).toLong()
        if (startUs < 0 || endUs <= startUs || endUs > totalUs) {
            throw MediaException("The trim is outside the video. Reset your edits and try again.")
        }
        var offsetUs = startUs
        var clip = clips.last()
        for (candidate in clips) {
            if (offsetUs < candidate.durationUs) {
                clip = candidate
                break
            }
            offsetUs -= candidate.durationUs
        }
        val speed = if (timeline.speed > 0) timeline.speed else 1.0
        val durationMs = ((endUs - startUs) / 1000.0 / speed).toLong()
        return Preview(clip.file.path, frameAt(clip.file, offsetUs.coerceAtMost(clip.durationUs)), durationMs)
    }

    // The frame at timeUs as a JPEG in the cache; null when the file yields none.
    private fun frameAt(file: File, timeUs: Long): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.path)
            val frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: return null
            val still = File.createTempFile("preview-", ".jpg")
            still.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            still.path
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }
}
