package unnamed

import java.io.File

/**
 * What captions are made for and kept beside (CaptionsStartAction's, CaptionsBlock's): the
 * recording whose speech they come from and its SRT file. A recording (DropFormState) is one.
 */
interface CaptionSink {
    val source: File

    fun srtFile(): File
}
