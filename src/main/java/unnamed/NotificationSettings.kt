package unnamed

import android.app.NotificationChannel
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

// The account's notification preferences, kept on the backend, and the device's channels.

suspend fun fetchNotificationPrefs(client: ApiClient): NotificationPrefs =
    client.get("/v1/me/notification-prefs", NotificationPrefs.serializer(), RequestPolicy.REQUIRED)

/**
 * Stores [prefs] as the account's preferences and returns what the backend kept. A field left at
 * its default is not written, so the backend reads it as that default.
 */
suspend fun saveNotificationPrefs(client: ApiClient, prefs: NotificationPrefs): NotificationPrefs {
    val body = Json.encodeToJsonElement(NotificationPrefs.serializer(), prefs).jsonObject
    val reply = client.request("PUT", "/v1/me/notification-prefs", body, RequestPolicy.REQUIRED)
    return ApiClient.decodeJson(reply, NotificationPrefs.serializer())
}

/**
 * A notification toggle (NotificationToggleAction): flips the preference of [index] in [prefs] at
 * once and stores the whole set; the backend's reply replaces it, a failed store puts it back.
 */
fun storeNotificationToggle(container: AppContainer, scope: CoroutineScope, prefs: MutableState<NotificationPrefs?>, index: Int) {
    val current = prefs.value ?: return
    prefs.value = current.toggled(index)
    scope.launch {
        runCatching { saveNotificationPrefs(container.api, current.toggled(index)) }
            .onSuccess { prefs.value = it }
            .onFailure { prefs.value = current }
    }
}

/** The preferences with the one of [index] (in the toggles' order) flipped. */
private fun NotificationPrefs.toggled(index: Int) = NotificationPrefs(
    63,
    liveAlerts != (index == 0),
    cohostInvites != (index == 4),
    follows != (index == 1),
    comments != (index == 2),
    likes != (index == 3),
    news != (index == 5),
)

/** Makes one channel on the device for each entry of NotificationTypes.types. */
fun createNotificationChannels(context: Context) {
    val manager = NotificationHelper(context).manager
    for (type in NotificationTypes.types) {
        type as NotificationType
        manager.createNotificationChannel(NotificationChannel(type.key, type.title, type.level).apply { description = type.description })
    }
}
