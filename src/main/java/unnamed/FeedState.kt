package unnamed

/** The clip on screen in the feed, for its view report: its id, where it was shown and how long it was watched. */
class FeedState {
    @JvmField
    var clipId: String? = null

    @JvmField
    var source: String? = null

    @JvmField
    var tracker: WatchTracker? = null
}
