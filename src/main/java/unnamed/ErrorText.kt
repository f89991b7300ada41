package unnamed

/** The last failure's message under the first commit's name (the Twitch destination's): ErrorBanner. */
object ErrorText {
    /** show under the Java UI's composer. */
    @JvmStatic
    fun show(message: String?, composer: Composer, changed: Int) =
        ServedCall.run(composer) { ErrorBanner(message) }
}
