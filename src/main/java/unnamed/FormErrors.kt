package unnamed

/** A form's error line under the form (ShareClipPanel): the app's error banner, nothing when null. */
object FormErrors {
    @JvmStatic
    fun show(message: String?, composer: Composer, changed: Int) = ServedCall.run(composer) { ErrorBanner(message) }
}
