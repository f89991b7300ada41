package unnamed

/** The signed-in Twitch channel: its id (the broadcaster of the Helix calls) and its name. */
class TwitchSession(@JvmField val broadcasterId: String, @JvmField val userName: String)
