package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The earning beats that EarningStatusSync.startSync launches: a beat now, then one after each
 * interval that the last beat gave, until a beat gives none. The sync is then no longer busy. The
 * copy's block took its completion last; the launch gives it.
 */
class StatusSyncBlock(
    private val sync: EarningStatusSync,
    private val interval: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            var seconds = interval
            while (true) {
                seconds = sync.syncStatus(seconds) ?: break
                delay(seconds * 1000L)
            }
        } finally {
            sync.busy.value = false
        }
    }
}
