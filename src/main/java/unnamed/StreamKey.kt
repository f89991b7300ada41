package unnamed

/**
 * A streaming platform's preset as the platform list shows it (StreamScreenContent2 block 0, one
 * row each): its name and where its stream key is found. StreamingPlatform is one.
 */
open class StreamKey(
    @JvmField val label: String,
    @JvmField val detail: String,
)
