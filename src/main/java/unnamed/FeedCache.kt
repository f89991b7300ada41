package unnamed

/**
 * The general feed kept while the app runs, so that opening "clips" again resumes it: the clips
 * loaded, where the next page is (its path and cursor) and the clip that was showing.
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
