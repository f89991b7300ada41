package unnamed

/**
 * Where a capture's sound comes from: the microphone, the sound of the apps (Android's playback
 * capture), both mixed, or none. The capture service reads the mode by its order. The capture
 * settings' "Audio" picker (CaptureSettingsSection, which names it AudioEncoder) shows its label.
 */
enum class AudioMode(@JvmField val label: String) : SourceKind {
    MICROPHONE("Microphone"),
    APP("App audio"),
    MIXED("Microphone and app audio"),
    NONE("No audio");

    companion object {
        /** The "Audio" picker's choices, in the order FilterStateMapper reads them (SourceKind.ENTRIES). */
        @JvmField
        val VALUES: List<AudioMode> = entries
    }

    /** The microphone and the mix record the microphone, and so need its permission. */
    fun usesMicrophone(): Boolean = this == MICROPHONE || this == MIXED
}
