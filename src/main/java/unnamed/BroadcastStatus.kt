package unnamed

/** Where a YouTube broadcast is (YouTubeAuth.fetchBroadcastStatus). */
enum class BroadcastState { WAITING, LIVE, ENDED }

/** A YouTube broadcast's state and counts; a count YouTube does not give is null. */
class BroadcastStatus(
    @JvmField val state: BroadcastState,
    @JvmField val watching: Long?,
    @JvmField val likes: Long?,
    @JvmField val views: Long?,
)
