package unnamed

import androidx.compose.ui.Modifier

/**
 * The app's dialogs and avatar as the Java UI calls them (ChatAndMessagingUtils' moderation sheet
 * and user rows): a confirmation with Cancel, the report reasons, and the avatar circle with the
 * user's initial (the app loads no remote images yet, so the url is not read).
 */
object Dialogs {
    @JvmStatic
    fun confirm(title: String, message: String, confirmLabel: String, onDismiss: Thunk, onConfirm: Thunk, composer: Composer, changed: Int) =
        ServedCall.run(composer) { ConfirmDialog(title, message, confirmLabel, { onDismiss.invoke() }, { onConfirm.invoke() }) }

    /** Asks why subject is reported; the chosen reason goes to onReport. */
    @JvmStatic
    fun report(subject: String, onDismiss: Thunk, onReport: Consumer2<Any?>, composer: Composer, changed: Int) =
        ServedCall.run(composer) { ReportDialog(subject, { onDismiss.invoke() }, { onReport.invoke(it) }) }

    /** confirm under the name the clip feed calls (ClipFeed.kt's block and delete). */
    @JvmStatic
    fun confirmDialog(title: String, message: String, confirmLabel: String, onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) =
        ServedCall.run(composer) { ConfirmDialog(title, message, confirmLabel, onDismiss, onConfirm) }

    /** report under the name the clip feed calls (ClipFeed.kt's clip and comment reports). */
    @JvmStatic
    fun reportDialog(subject: String, onDismiss: () -> Unit, onReport: (Any?) -> Unit, composer: Composer, changed: Int) =
        ServedCall.run(composer) { ReportDialog(subject, onDismiss) { onReport(it) } }

    @JvmStatic
    fun avatar(modifier: Modifier?, size: Float, url: String?, initial: String, composer: Composer, changed: Int, defaults: Int) =
        ServedCall.run(composer) { InitialAvatar(initial, size, modifier ?: Modifier) }
}
