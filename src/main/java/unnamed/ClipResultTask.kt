package unnamed

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A cut clip handed on to its post (exportClip runs it on the IO dispatcher, once the cut is within
 * its budget): the [output] file, once it can be read; its length ([durationMs]) and the rest are
 * read from the file by the post (JsonFileLoader's MediaPrepareTask).
 */
class ClipResultTask(val output: File, val durationMs: Long, val context: Context, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        if (!output.canRead()) {
            throw MediaException("The video could not be exported. Try again.")
        }
        return output
    }
}
