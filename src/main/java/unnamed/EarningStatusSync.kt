package unnamed

import androidx.compose.runtime.mutableStateOf
import java.io.IOException
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.serialization.json.JsonNull

class EarningStatusSync(
    val client: ApiClient,
    val path: String,
    val stateProvider: StateProvider
) {
    var syncJob: CancellableJob? = null
    var nonce: String? = null
    var keepEarning: Boolean = false
    var takeover: Boolean = false
    val itemsById = ObservableMap<String, StatusItem>()
    // The copy's StateFactory.create is the served mutableStateOf (its StateFactory, a left-out copy,
    // has no file that Kotlin sees).
    val visibleState = mutableStateOf<String?>(null)
    val busy = mutableStateOf<Boolean>(false)
    val requests: Pipeline<Any?> = ChannelFactory.create(-1, null, null, 6)

    /**
     * Returns the next interval, or null to stop. When hidden, no request is sent and i comes back
     * unchanged.
     */
    suspend fun syncStatus(i: Int): Int? {
        val state = stateProvider.current() as EarningState
        if (!state.visible) {
            nonce = null
            visibleState.value = "hidden"
            return i
        }
        val visible = state.visible
        val n = nonce
        val earning = keepEarning
        val take = takeover
        val rq = rq3()
        if (n == null) {
            // A missing nonce is sent as an explicit JSON null, not left out.
            rq.b("nonce", JsonNull)
        } else {
            AppUtils.putStringField(rq, "nonce", n)
        }
        AppUtils.putStringField(rq, "platform", "android")
        val rq1 = rq3()
        AppUtils.putStringField(rq1, "source", state.source)
        AppUtils.putStringField(rq1, "state", state.playbackState)
        val pdt = state.pdt
        if (pdt == null) {
            rq1.b("pdt", JsonNull)
        } else {
            AppUtils.putStringField(rq1, "pdt", Instant.ofEpochMilli(pdt).toString())
        }
        rq.b("playback", rq1.a())
        AppUtils.putBooleanField(rq, "visible", visible)
        // inputAge is clamped to 0..31536000, so negative ages are sent as 0.
        AppUtils.putNumberField(rq, "inputAge", LazyFactory.clamp(state.inputAge, 0L, 31536000L))
        AppUtils.putBooleanField(rq, "keepEarning", earning)
        AppUtils.putBooleanField(rq, "takeover", take)
        val c1 = rq.a()
        // Both flags are one-shot: they are cleared once copied into the request, even if the
        // request then fails.
        keepEarning = false
        takeover = false
        try {
            val p = MediaTypeFactory.postJson(client, path, c1) as StatusResponse
            nonce = p.nonce
            visibleState.value = p.status
            for (s in p.items) {
                itemsById.put(s.id, s)
            }
            // A terminal status ends the sync; otherwise the interval is at least 10
            return if (ListUtils.contains(EarningStatuses.terminal, p.status)) {
                null
            } else {
                val b = p.interval
                // Intervals below 10 are raised to 10, e.g. 3 becomes 10.
                if (b < 10) 10 else b
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not treated as a failure by the Exception catch below.
            throw e
        } catch (e: ApiError) {
            nonce = null
            val code = e.code
            // 429 and any 5xx except 503 retry after 60. 503 and every other code turn earning off
            // and stop.
            return if (code == 429 || code >= 500 && code != 503) {
                60
            } else {
                visibleState.value = "earning_off"
                null
            }
        } catch (e: IOException) {
            nonce = null
            return 60
        } catch (e: Exception) {
            nonce = null
            return 60
        }
    }

    fun startSync(scope: CoroutineScope, i: Int) {
        val job = syncJob
        // Only one sync runs at a time; a call while it is active is ignored.
        if (job != null && job.isActive) {
            return
        }
        busy.value = true
        val x = StatusSyncBlock(this, i, null)
        // Launched lazily so syncJob is assigned before the block starts running.
        val launched = CoroutineLauncher.launch(scope, null, CoroutineStart.LAZY, x, 1)
        syncJob = launched
        launched.start()
    }

    /** The earning status (visibleState's) under the name the drop list reads it by (DropUi.dropsList), as its handle. */
    @JvmField
    val statusState: MutableState<String?> = StateHandle.of(visibleState)

    /** The drops' progress by id (itemsById) under the name the drop list reads (DropUi.dropsList). */
    @JvmField
    val progressById: ObservableMap<String, StatusItem> = itemsById

    /** Keep earning (the drop list's "idle" hint): the next beat tells that the viewer is still watching. */
    fun keepEarning() {
        keepEarning = true
    }

    /** Earn here (the drop list's "another_stream" hint): the next beat moves the earning to this stream. */
    fun earnHere() {
        takeover = true
    }
}
