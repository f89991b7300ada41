package unnamed

/**
 * Where a capture's sound comes from: the microphone, the sound of the apps (Android's playback
 * capture), both mixed, or none. The capture service reads the mode by its order.
 */
enum class AudioMode : SourceKind {
    MICROPHONE,
    APP,
    MIXED,
    NONE;

    /** The microphone and the mix record the microphone, and so need its permission. */
    fun usesMicrophone(): Boolean = this == MICROPHONE || this == MIXED
}
