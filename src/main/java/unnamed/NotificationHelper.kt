package unnamed

import android.app.NotificationManager
import android.content.Context

/**
 * The system's notification manager for [context].
 */
class NotificationHelper(context: Context) {
    val manager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
}
