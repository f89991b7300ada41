/*
 * Shows a Live Support text notification, creating the high-importance channel when it is absent,
 * and posts it under a fixed tag and id so each notice replaces the last.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Posts [text] as a notice on the Live Support channel, replacing the previous notice.
 */
fun showSupportNotice(context: Context, text: String) {
    val manager = NotificationHelper(context).manager
    if (manager.getNotificationChannel("everycord.support") == null) {
        manager.createNotificationChannel(
            NotificationChannel("everycord.support", "Live Support", NotificationManager.IMPORTANCE_HIGH),
        )
    }
    val notice = Notification.Builder(context, "everycord.support")
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle("Live Support")
        .setContentText(text)
        .setStyle(Notification.BigTextStyle().bigText(text))
        .setAutoCancel(true)
        .build()
    // Every call uses this same tag with id 0, so the manager replaces any earlier notice instead
    // of adding a second one.
    manager.notify("everycord.support.notice", 0, notice)
}
