package unnamed

import java.io.File

/**
 * A recording of the library: its file and the title kept for it, if any (a live copy's stream
 * title); without one, the library shows the file's name.
 */
data class RecordingItem(@JvmField val file: File, @JvmField val title: String?) {
    val displayTitle: String get() = title ?: file.name

    /** The title shown, as the editor's opening reads it (RecordingTitleAndCaptions). */
    @JvmField
    val text: String = displayTitle

    companion object {
        @JvmStatic
        fun forFile(file: File, title: String?): RecordingItem = RecordingItem(file, title)
    }
}
