package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Makes the app's notification channels, one for each of NotificationTypes.types, with its level
 * as the importance: the channels that the incoming keys (NotificationTypes.typesByKey) name.
 */
fun createNotificationChannels(context: Context) {
    val manager = context.getSystemService(NotificationManager::class.java) ?: return
    for (type in NotificationTypes.types) {
        type as NotificationType
        manager.createNotificationChannel(
            NotificationChannel(type.key, type.title, type.level).apply { description = type.description }
        )
    }
}
