package unnamed

/**
 * The settings that a capture uses (CapturePlan.settings): the output's short side in pixels
 * (0 keeps the screen's), frame rate, bitrate (0 works it out from size and frame rate), audio
 * source, camera bubble and its shape, whether HEVC is wanted where the device has it, whether a
 * live stream also keeps a copy on the device, orientation, and the audio's sample rate and
 * channels.
 */
data class CaptureSettings(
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
) {
    // The first commit's names for the camera bubble and its shape (ScreenOptionsContent).
    @JvmField val showCamera: Boolean = facecam
    @JvmField val shape: ShapeOption = facecamShape

    companion object {
        /** The destinations a new plan starts with: none until the user saves one. */
        @JvmField
        val defaultDestinations: List<SavedDestination> = emptyList()
    }
}
