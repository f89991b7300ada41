package unnamed

/**
 * The settings that a capture uses (CapturePlan.settings): the output's short side in pixels
 * (0 keeps the screen's), frame rate, bitrate (0 works it out from size and frame rate), audio
 * source, camera bubble and its shape, whether HEVC is wanted where the device has it, whether a
 * live stream also keeps a copy on the device, orientation, the audio's sample rate and
 * channels, and the file's size as a percent of the bitrate worked out (100, "Full", keeps it).
 * The first commit's pickers (FilterStateMapper) set them through the static copy below.
 */
data class CaptureSettings @JvmOverloads constructor(
    @JvmField val size: Int = 1080,
    @JvmField val fps: Int = 30,
    @JvmField val bitrate: Int = 0,
    @JvmField val audioMode: AudioMode = AudioMode.MICROPHONE,
    @JvmField val facecam: Boolean = false,
    @JvmField val preferHevc: Boolean = true,
    @JvmField val saveLiveCopy: Boolean = false,
    @JvmField val orientation: OrientationMode = OrientationMode.AUTOMATIC,
    @JvmField val sampleRate: Int = 44100,
    @JvmField val stereo: Boolean = true,
    @JvmField val facecamShape: FacecamShape = FacecamShape.CIRCLE,
    @JvmField val quality: Int = 100,
) {
    // The first commit's names for the camera bubble and its shape (ScreenOptionsContent).
    @JvmField val showCamera: Boolean = facecam
    @JvmField val shape: ShapeOption = facecamShape

    // The names the capture settings' pickers read (CaptureSettingsSection).
    @JvmField val video: Quality = Quality.of(size)
    @JvmField val frameRate: Int = fps
    @JvmField val encoder: Encoder = if (preferHevc) Encoder.HEVC else Encoder.H264
    @JvmField val audio: AudioMode = audioMode

    companion object {
        /** The destinations a new plan starts with: none until the user saves one. */
        @JvmField
        val defaultDestinations: List<SavedDestination> = emptyList()

        /** The pickers' choices, by FilterStateMapper's names: frame rates, size percents, sample rates. */
        @JvmField
        val leadingValueChoices: List<Int> = listOf(24, 30, 60)

        @JvmField
        val trailingValueChoices: List<Int> = listOf(100, 75, 50)

        @JvmField
        val extraValueChoices: List<Int> = listOf(44100, 48000)

        /** The same choices under the names the pickers' menus read (CaptureSettingsSection). */
        @JvmField
        val FRAME_RATES: List<Int> = leadingValueChoices

        @JvmField
        val QUALITIES: List<Int> = trailingValueChoices

        @JvmField
        val SAMPLE_RATES: List<Int> = extraValueChoices

        /**
         * The first commit's copy (FilterStateMapper): its twelve values in its order (quality
         * preset, frame rate, size percent, sound source, camera bubble, its shape, the live copy,
         * a flag no picker sets and this class lacks, encoder, sample rate, stereo, orientation),
         * each kept from settings where its bit in mask is set.
         */
        @JvmStatic
        fun copy(
            settings: CaptureSettings, video: SizePreset?, frameRate: Int, quality: Int, audio: SourceKind?,
            showCamera: Boolean, shape: FormatKind?, saveLiveCopy: Boolean, unused: Boolean, encoder: OrientationKind?,
            sampleRate: Int, stereo: Boolean, orientation: QualityPreset?, mask: Int,
        ): CaptureSettings = settings.copy(
            size = if (mask and 1 != 0) settings.size else (video as Quality).size,
            fps = if (mask and 2 != 0) settings.fps else frameRate,
            quality = if (mask and 4 != 0) settings.quality else quality,
            audioMode = if (mask and 8 != 0) settings.audioMode else audio as AudioMode,
            facecam = if (mask and 16 != 0) settings.facecam else showCamera,
            facecamShape = if (mask and 32 != 0) settings.facecamShape else shape as ShapeOption,
            saveLiveCopy = if (mask and 64 != 0) settings.saveLiveCopy else saveLiveCopy,
            preferHevc = if (mask and 256 != 0) settings.preferHevc else encoder == Encoder.HEVC,
            sampleRate = if (mask and 512 != 0) settings.sampleRate else sampleRate,
            stereo = if (mask and 1024 != 0) settings.stereo else stereo,
            orientation = if (mask and 2048 != 0) settings.orientation else orientation as OrientationOption,
        )
    }
}
