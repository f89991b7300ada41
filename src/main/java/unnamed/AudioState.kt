package unnamed

/**
 * The editor's timeline (VideoEditorViewModel.timeline): the trim in seconds, speed, the
 * recording's own sound (mute, volume), the music with its volume, the fades, the picture
 * (aspect ratio, quarter turns, mirror, colour filter, size limit), the captions burned in, an
 * overlay text and the recordings appended after the first. The fields are those that
 * EditorMedia.buildExportComposition reads.
 */
data class AudioState @JvmOverloads constructor(
    @JvmField val startSeconds: Double,
    @JvmField val endSeconds: Double,
    @JvmField val speed: Double = 1.0,
    @JvmField val muteOriginal: Boolean = false,
    @JvmField val videoVolume: Float = 1f,
    @JvmField val music: EditMusicParams? = null,
    @JvmField val musicVolume: Float = 1f,
    @JvmField val fadeInSeconds: Double = 0.0,
    @JvmField val fadeOutSeconds: Double = 0.0,
    @JvmField val aspectRatio: Double = 0.0,
    @JvmField val rotation: Int = 0,
    @JvmField val mirror: Boolean = false,
    @JvmField val filter: Int = 0,
    @JvmField val maxDimension: Int = 0,
    @JvmField val captions: List<Caption> = emptyList(),
    @JvmField val overlayText: String = "",
    @JvmField val overlayTextPosition: Int = 0,
    @JvmField val extraClips: List<ClipInfo> = emptyList(),
)
