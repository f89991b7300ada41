package unnamed

import java.io.File

/**
 * A recording as its screen and the share actions (FileShareAction) work on it: its file, and its
 * captions beside it (the file's base name with ".srt").
 */
class DropFormState(@JvmField val file: File) : CaptionSink {
    override val source: File get() = file

    override fun srtFile(): File = File(file.parentFile, file.nameWithoutExtension + ".srt")
}
