package unnamed

/** The connected YouTube channel (YouTubeAuth.connection): its title, or "YouTube". */
class YouTubeAccount(@JvmField val channelName: String)
