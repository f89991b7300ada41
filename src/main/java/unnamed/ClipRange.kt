package unnamed

import androidx.media3.common.MediaItem

/** The part of one clip that the trim keeps, in that clip's own microseconds. */
data class ClipRange(@JvmField val startUs: Long, @JvmField val index: Int, @JvmField val endUs: Long) {
    /** The part that a served clipping configuration keeps, of the one clip (exportClip's item). */
    constructor(clipping: MediaItem.ClippingConfiguration) : this(clipping.startPositionUs, 0, clipping.endPositionUs)
}
