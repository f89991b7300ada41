package unnamed

import androidx.media3.transformer.Composition

/** What EditorMedia.buildExportComposition makes: the composition, the output's size and length. */
class ExportComposition(
    @JvmField val composition: Composition,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val durationUs: Long,
)
