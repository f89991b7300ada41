package unnamed

import androidx.compose.runtime.MutableState
import java.io.File

/** The states JsonFileLoader reads and sets: the caption, the posted clip, the error, the flag. */
typealias ValueState = MutableState<Any?>

/**
 * Posts [video], a recording, as a clip (JsonFileLoader): titled [title] with [caption] as its
 * description, with the thumbnail, length and size that MediaPrepareTask read. [uploadId] names
 * this upload on the phone only; ApiClient.uploadClip has no part for it.
 */
suspend fun loadJson(
    api: ApiClient,
    title: String,
    uploadId: String,
    video: File,
    thumbnail: File,
    duration: Double,
    width: Int,
    height: Int,
    caption: String,
): ClipItem = api.uploadClip(video, thumbnail, title, caption, duration, width, height)

fun Throwable.userFacingErrorMessage(): String = AppHelpers.userFacingErrorMessage(this)
