package unnamed

import android.content.Context
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A clip's cut (exportClip runs it on the main thread): Media3's Transformer writes [item] to
 * [output], its video encoded at [videoBitrate] bits a second, and tells [onProgress] how far it is
 * (0 to 1); a failed export throws MediaException.
 */
class ClipTranscodeTask(
    val context: Context,
    val videoBitrate: Int,
    val item: EditedItem,
    val output: File,
    val onProgress: Action,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val encoder = DefaultEncoderFactory.Builder(context)
            .setRequestedVideoEncoderSettings(VideoEncoderSettings.Builder().setBitrate(videoBitrate).build())
            .build()
        val composition = Composition.Builder(EditedMediaItemSequence.Builder(item.served).build()).build()
        runTransformer(context, composition, output, Transformer.Builder(context).setEncoderFactory(encoder)) { onProgress.invoke(it) }
    }
}
