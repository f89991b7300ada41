package unnamed

/**
 * The editor's timeline (VideoEditorViewModel.timeline): the trim in seconds, speed, the
 * recording's own sound (mute, volume), the music with its volume, the fades, the picture
 * (aspect ratio, quarter turns, mirror, colour filter, size limit), the captions burned in, an
 * overlay text and the recordings appended after the first. The fields are those that
 * EditorMedia.buildExportComposition reads; the audio tab (ClipAudioContent) reads the mute and the
 * volume as a Timeline's.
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
) : Timeline(muteOriginal, videoVolume) {
    // The first commit's names for the trim, the appended recordings and the overlay text
    // (VideoEditorViewModel, ClipRangeFunction, PreviewRefreshTask, ClipSourcesContent).
    @JvmField val start: Double = startSeconds
    @JvmField val end: Double = endSeconds
    @JvmField val clips: List<ClipInfo> = extraClips
    @JvmField val addedClips: List<ClipInfo> = extraClips
    val text: String get() = overlayText

    companion object {
        /**
         * The first commit's copy: its 18 values in its order (trim start and end, speed, aspect
         * ratio, quarter turns, mute, mirror, volume, fades in and out, music, music volume,
         * overlay text, filter, captions, overlay text position, appended recordings, size limit); a value
         * whose bit is set in [mask] stays as in [state].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: AudioState, start: Double, end: Double, speed: Double, aspectRatio: Double, rotation: Int,
            muteOriginal: Boolean, mirror: Boolean, videoVolume: Float, fadeInSeconds: Double, fadeOutSeconds: Double,
            music: Any?, musicVolume: Float, overlayText: Any?, filter: Int, captions: Any?, overlayTextPosition: Int,
            clips: List<*>?, maxDimension: Int, mask: Int,
        ): AudioState {
            fun kept(bit: Int) = mask and (1 shl bit) != 0
            return AudioState(
                startSeconds = if (kept(0)) state.startSeconds else start,
                endSeconds = if (kept(1)) state.endSeconds else end,
                speed = if (kept(2)) state.speed else speed,
                aspectRatio = if (kept(3)) state.aspectRatio else aspectRatio,
                rotation = if (kept(4)) state.rotation else rotation,
                muteOriginal = if (kept(5)) state.muteOriginal else muteOriginal,
                mirror = if (kept(6)) state.mirror else mirror,
                videoVolume = if (kept(7)) state.videoVolume else videoVolume,
                fadeInSeconds = if (kept(8)) state.fadeInSeconds else fadeInSeconds,
                fadeOutSeconds = if (kept(9)) state.fadeOutSeconds else fadeOutSeconds,
                music = if (kept(10)) state.music else music as EditMusicParams?,
                musicVolume = if (kept(11)) state.musicVolume else musicVolume,
                captions = if (kept(14)) state.captions else captions as List<Caption>,
                filter = if (kept(13)) state.filter else filter,
                overlayText = if (kept(12)) state.overlayText else overlayText as String,
                overlayTextPosition = if (kept(15)) state.overlayTextPosition else overlayTextPosition,
                extraClips = if (kept(16)) state.extraClips else clips as List<ClipInfo>,
                maxDimension = if (kept(17)) state.maxDimension else maxDimension,
            )
        }

        /** The same copy under the name ActionHandler3 calls (kind 6, the overlay text). */
        @JvmStatic
        fun withValues(
            state: AudioState, start: Double, end: Double, speed: Double, aspectRatio: Double, rotation: Int,
            muteOriginal: Boolean, mirror: Boolean, videoVolume: Float, fadeInSeconds: Double, fadeOutSeconds: Double,
            music: Any?, musicVolume: Float, overlayText: Any?, filter: Int, captions: Any?, overlayTextPosition: Int,
            clips: List<*>?, maxDimension: Int, mask: Int,
        ): AudioState = copy(
            state, start, end, speed, aspectRatio, rotation, muteOriginal, mirror, videoVolume, fadeInSeconds,
            fadeOutSeconds, music, musicVolume, overlayText, filter, captions, overlayTextPosition, clips, maxDimension, mask,
        )

        /** The same copy under its compiled name (ClipRangeFunction). */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            state: AudioState, start: Double, end: Double, speed: Double, aspectRatio: Double, rotation: Int,
            muteOriginal: Boolean, mirror: Boolean, videoVolume: Float, fadeInSeconds: Double, fadeOutSeconds: Double,
            music: Any?, musicVolume: Float, overlayText: Any?, filter: Int, captions: Any?, overlayTextPosition: Int,
            clips: List<*>?, maxDimension: Int, mask: Int,
        ): AudioState = copy(
            state, start, end, speed, aspectRatio, rotation, muteOriginal, mirror, videoVolume, fadeInSeconds,
            fadeOutSeconds, music, musicVolume, overlayText, filter, captions, overlayTextPosition, clips, maxDimension, mask,
        )
    }
}
