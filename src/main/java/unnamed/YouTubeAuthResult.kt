package unnamed

/** A created YouTube broadcast (YouTubeAuth.createLiveBroadcast): its video id and where to stream it. */
class YouTubeAuthResult(@JvmField val videoId: String, @JvmField val ingestUrl: String, @JvmField val streamKey: String)
