package unnamed

import android.content.Context

/**
 * What the user sees once a reply typed into a support notification has been handled.
 */
object SupportNotifications {
    /**
     * Handles the support notification posted under [tag] after a reply ended with [result].
     */
    fun showReplyResult(context: Context, tag: String, result: SupportReplyResult) {
        // The notification is cancelled by tag with id 0 before any notice is shown, whatever
        // the outcome.
        NotificationHelper(context).manager.cancel(tag, 0)
        when (result.ordinal) {
            // Ordinal 0 shows no notice; ordinals 1 and 2 each show their own notice.
            0 -> Unit
            1 -> showSupportNotice(
                context,
                "That message was for a different EveryCord account. Open Live Support to write to us from this account."
            )
            2 -> showSupportNotice(context, "Open Live Support to check your conversation and try again.")
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
