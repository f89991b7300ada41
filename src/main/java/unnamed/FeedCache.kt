package unnamed

/**
 * The general feed's resume point as ClipFeedScreen reads it: the clips loaded, where the next
 * page is (its path and cursor) and the clip that was showing. Nothing in the build fills it yet,
 * so the general feed starts at its first page.
 */
object FeedCache {
    @JvmField
    val clips: MutableList<ClipItem> = ArrayList()

    @JvmField
    var nextPath: String? = "/v1/feed/clips"

    @JvmField
    var nextCursor: String? = null

    @JvmField
    var currentClipId: String? = null
}
