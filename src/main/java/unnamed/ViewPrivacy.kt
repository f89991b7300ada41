package unnamed

/**
 * Whether the feed may send how a clip was watched with its view (ClipFeed.kt's reportView). No
 * file of the first commit says what turns it off, so it is on: the feed reports its views.
 */
class ViewPrivacy private constructor(@JvmField val enabled: Boolean) {
    companion object {
        @JvmStatic
        fun of(container: AppContainer): ViewPrivacy = ViewPrivacy(true)
    }
}
