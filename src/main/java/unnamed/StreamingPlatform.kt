package unnamed

/**
 * One preset of StreamingPlatforms: its id, its name, the fixed server URL or, where the platform
 * gives each user a URL, the prefix that the URL field starts with, where to find the key, a note,
 * and whether the platform makes a new URL and key for each broadcast. The system property
 * everycord.<id>IngestUrl points a platform's fixed server elsewhere (the tests' RTMP ingest on this
 * machine for Twitch). It is the PlatformType that DestinationKey keys a destination by, and the
 * StreamKey that the platform list (StreamScreenContent2 block 0) shows.
 */
class StreamingPlatform(
    @JvmField val id: String,
    label: String,
    private val presetServer: String,
    @JvmField val serverPrefix: String,
    detail: String,
    @JvmField val note: String?,
    @JvmField val newKeyEachTime: Boolean,
) : StreamKey(label, detail), PlatformType {
    /** The destination's name as AddDestinationAction (DispatchTask kind 1) reads it: the label. */
    @JvmField
    val name: String = label

    /** Kind 1's builtIn: a platform that makes a new URL and key for each broadcast keeps neither. */
    @JvmField
    val builtIn: Boolean = newKeyEachTime

    /** Where the key is found, under the name the stream key help reads (ComposeLambda case 1, StreamKeyHelpContent). */
    @JvmField
    val instructions: String = detail

    val server: String get() = System.getProperty("everycord.${id}IngestUrl") ?: presetServer
}
