package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A recording made ready to post (JsonFileLoader runs it on the IO dispatcher): its length and
 * size as the video says, and its first frame as a JPEG thumbnail in the app's cache.
 */
class MediaPrepareTask(val context: Context, val recording: File, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> PreparedMedia {
    override suspend fun invoke(scope: CoroutineScope): PreparedMedia {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(recording.absolutePath)
            fun number(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
            val frame = retriever.getFrameAtTime(0) ?: throw ApiException("invalid_video", "This recording can't be read.", 0, null)
            val thumbnail = File(context.cacheDir, recording.nameWithoutExtension + ".jpg")
            thumbnail.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            return PreparedMedia(
                thumbnail,
                number(MediaMetadataRetriever.METADATA_KEY_DURATION) / 1000.0,
                number(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                number(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
            )
        } finally {
            retriever.release()
        }
    }
}

/** A recording's thumbnail ([file]), length in seconds and size, as MediaPrepareTask reads them. */
class PreparedMedia(@JvmField val file: File, @JvmField val duration: Double, @JvmField val width: Int, @JvmField val height: Int)
