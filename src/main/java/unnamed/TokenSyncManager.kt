/*
 * Keeps the device's messaging token registered for the current account. syncToken takes a token
 * from fetchToken and compares it with the last key it sent. resetAndWait clears both, so the next
 * sync sends again.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import com.braviza.everycord.EveryCordApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume

// Синхронизирует FCM-токен устройства с сервером. Токен кэшируется,
// на сервер он уходит только при смене пары аккаунт|токен. Ошибки 429/5xx
// и любые сбои, не связанные с HTTP-ответом, запускают повтор в фоне
// с задержкой, растущей вчетверо, но не больше 10 минут.
class TokenSyncManager(
    val app: EveryCordApp,
    val store: ApiClient,
    val sessionManager: ConnectivityMonitor,
    scope: CoroutineScope
) {
    val scope: CoroutineScope = scope
    /**
     * Held through all of syncToken; a launched retry runs its own syncToken call, which waits for
     * this lock.
     */
    val lock = Mutex()
    private val MIN_INTERVAL_MS = 30_000L
    /**
     * Across failures the wait goes 30 s, 120 s, 480 s, then stays at 600 s; a successful send
     * resets it to 30 s.
     */
    var retryDelayMs = MIN_INTERVAL_MS
    @Volatile var lastSyncedKey: String? = null
    @Volatile var cachedToken: String? = null
    @Volatile var pendingToken: String? = null
    @Volatile var unregisterOnReset: Boolean = false

    suspend fun fetchToken(): String? {
        cachedToken?.let { return it }
        val token = suspendCancellableCoroutine<String?> { cont ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                cont.resume(if (task.isSuccessful) task.result else null)
            }
        }
        return token?.also { cachedToken = it }
    }

    suspend fun resetAndWait() {
        cachedToken = null
        lastSyncedKey = null
        if (unregisterOnReset) {
            // On timeout the call simply returns, and the deletion result is never checked.
            withTimeoutOrNull(10_000L) {
                suspendCancellableCoroutine<Unit> { cont ->
                    FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { cont.resume(Unit) }
                }
            }
        }
    }

    suspend fun syncToken() {
        lock.lock()
        try {
            // With no user or no access token, the sync returns and schedules no retry.
            val account = sessionManager.currentUser.value?.id ?: return
            if (sessionManager.accessToken == null) return

            val currentToken = withTimeoutOrNull(30_000L) { fetchToken() } ?: return

            val syncKey = "${account}|${currentToken}"
            if (syncKey != lastSyncedKey) {
                try {
                    registerDeviceToken(store, currentToken)
                    lastSyncedKey = syncKey
                    retryJob?.cancel()
                    retryJob = null
                    retryDelayMs = MIN_INTERVAL_MS
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the caller is not turned into a retry.
                    throw e
                } catch (e: Exception) {
                    val c = (e as? ApiException)?.statusCode
                    // Other 4xx codes end the sync with no retry; a non-API exception has a null
                    // code and is retried.
                    if (c != null && c != 429 && c < 500) return
                    // Only one retry is pending at a time, and later failures leave the delay
                    // unchanged.
                    if (retryJob?.isActive == true) return
                    val delayMs = retryDelayMs
                    retryDelayMs = (delayMs * 4).coerceAtMost(600_000L)
                    // повторная синхронизация после задержки
                    retryJob = scope.launch {
                        delay(delayMs)
                        // No longer pending once it runs, so that its own failure schedules the next.
                        retryJob = null
                        syncToken()
                    }
                }
            }
        } finally {
            // Runs on every exit, including the early returns above.
            lock.unlock(null)
        }
    }

    var retryJob: Job? = null
}
