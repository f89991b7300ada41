package unnamed

/**
 * The general feed's resume point as ClipFeedScreen reads it: the clips loaded, where the next
 * page is (its path and cursor) and the clip that was showing. They are ClipCache's values, which
 * a profile's clip fills as it opens the feed (SwitchingAction kind 2).
 */
object FeedCache {
    val clips: List<ClipItem>
        get() = ClipCache.clips

    var nextPath: String?
        get() = ClipCache.path
        set(value) { ClipCache.path = value }

    var nextCursor: String?
        get() = ClipCache.cursor
        set(value) { ClipCache.cursor = value }

    var currentClipId: String?
        get() = ClipCache.clipId
        set(value) { ClipCache.clipId = value }
}
