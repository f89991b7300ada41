package unnamed

import java.io.File

/**
 * A video the editor works on, as EditorMedia.readVideoInfo reads it: its file, its label, its
 * length in microseconds, its size turned upright and whether it has sound.
 */
data class ClipInfo(
    @JvmField val file: File,
    @JvmField val label: String,
    @JvmField val durationUs: Long,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val hasAudio: Boolean,
) {
    // The first commit's names for the label and the length in microseconds (ClipSourcesContent).
    @JvmField val name: String = label
    @JvmField val duration: Long = durationUs
}
