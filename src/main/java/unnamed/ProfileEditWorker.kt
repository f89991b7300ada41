/*
 * Groups independent suspend helpers: folding data through preference migrations, posting a value
 * and then refreshing account state, running a block as the single active mutation under a lock,
 * turning a network response into a fetch result, filling a recording's duration, title and trim
 * range, and queueing or submitting still-capture requests. The only state shared between methods
 * is a StillCaptureQueue's mutex and pending list: submitStillCapture parks requests there and
 * drainQueue later flushes them to a camera that can submit.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.jvm.internal.Ref

class ProfileEditWorker {
    // Applies every migration that asks for it and queues its clean-up.
    suspend fun <T> runMigrations(
        migrations: List<PrefsMigration<T>>,
        cleanUps: ArrayList<suspend () -> Unit>,
        initialData: T
    ): T {
        // Each migration sees the data as already changed by the ones before it, so list order
        // matters.
        var data = initialData
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                // The clean-up is queued before migrate runs, so it stays queued even if migrate
                // throws.
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(PrefsView(migration.sharedPrefs.value, migration.keys), data)
            }
        }
        return data
    }

    suspend fun submitAndRefresh(
        client: ApiClient,
        value: String,
        state: MutableState<Boolean>,
        message: MutableState<String?>
    ) {
        val result = runCatching { postValue(client.api, value) }
        val error = result.exceptionOrNull()
        // The refresh runs whether or not the post failed, and the post's error message is written
        // after it, so it takes precedence over any message the refresh sets.
        refreshAccount(client, state, message)
        if (error != null) {
            message.value = error.userFacingErrorMessage()
        }
    }

    suspend fun <R> mutate(
        scope: CoroutineScope,
        lock: MutationLock,
        block: suspend () -> R
    ): R {
        // The `!!` requires the scope's context to carry a Job; that job is what a later mutation
        // cancels when it takes over.
        val mutation = ActiveMutation(scope.coroutineContext[Job]!!)
        while (true) {
            val current = lock.current.get()
            // Every mutation runs at the default priority.
            if (current != null && MutationPriority.Default < MutationPriority.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // The compare-and-set loop retries until this mutation is installed as current despite
            // racing callers; the one it displaces is cancelled with InterruptedMutationException.
            if (lock.current.compareAndSet(current, mutation)) {
                if (current != null) {
                    current.job.cancel(InterruptedMutationException("Mutation interrupted"))
                }
                break
            }
        }
        return lock.mutex.withLock {
            try {
                block()
            } finally {
                // Clears current only if it is still this mutation, so a newer mutation that took
                // over is not erased.
                lock.current.compareAndSet(mutation, null)
            }
        }
    }

    suspend fun readNetworkResult(
        fetcher: RemoteImageFetcher,
        snapshot: Ref.ObjectRef<CacheSnapshot?>,
        cacheResponse: Ref.ObjectRef<HttpResult?>,
        response: HttpResult
    ): FetchResult? {
        val url = fetcher.url
        // writeToCache gets the previous snapshot and cached response, and its result replaces the
        // snapshot; a non-null result means the data is served from the cache entry.
        snapshot.element = fetcher.writeToCache(snapshot.element, cacheResponse.element, response)
        val written = snapshot.element
        if (written != null) {
            cacheResponse.element = fetcher.toCachedResponse(written)
            return FetchResult(
                fetcher.toImageSource(snapshot.element!!),
                RemoteImageFetcher.mimeTypeOf(url, cacheResponse.element?.headers?.contentType()),
                DataOrigin.NETWORK
            )
        }
        // Without a cache entry the body is read into memory; an empty buffer yields null rather
        // than a zero-length source.
        val body = checkNotNull(response.body) { "body == null" }
        val buffer = readBuffer(body)
        if (buffer.size > 0L) {
            return FetchResult(
                BufferSource(buffer, fetcher.fileSystem(), null),
                RemoteImageFetcher.mimeTypeOf(url, response.headers.contentType()),
                DataOrigin.NETWORK
            )
        }
        return null
    }

    suspend fun loadRecordings(
        client: ApiClient,
        recordingId: String,
        duration: MutableIntState,
        title: MutableState<String>,
        range: MutableState<TrimRange?>
    ) {
        val api = client.api
        val details = runCatching { api.getRecording(recordingId) }.getOrNull()
        if (details != null) {
            // Missing stats give 0.0 and a duration of 0. For example, 95.7 seconds truncates to
            // 95 and gives a range of 0 to 30, while 12 seconds gives 0 to 12.
            duration.intValue = (details.stats?.durationSeconds ?: 0.0).toInt()
            title.value = details.title.take(80)
            if (duration.intValue > 0) {
                range.value = TrimRange(0f, minOf(duration.intValue.toFloat(), 30f))
            }
        }
        // The recording list is fetched only when the details call failed or reported zero
        // duration.
        if (duration.intValue != 0) return
        val recordings = runCatching {
            api.request("/v1/me/recordings", RecordingList.serializer(), AuthRequirement.REQUIRED)
        }.getOrNull()
        val recording = recordings?.items?.firstOrNull { it.id == recordingId }
        if (recording != null) {
            duration.intValue = recording.duration.toInt()
            // A title from the details call is kept; the list's title only fills a blank one.
            if (title.value.isBlank()) title.value = recording.title.take(80)
            if (duration.intValue > 0) {
                range.value = TrimRange(0f, minOf(duration.intValue.toFloat(), 30f))
            }
        }
    }

    suspend fun submitStillCapture(control: StillCaptureQueue, camera: CaptureCamera) {
        val request: StillCaptureRequest? = null
        val current = control.camera
        // A request is submitted directly only when the queue holds a camera that differs from the
        // one passed in; the handler receives the deferred, request and camera.
        if (current != null && camera != current) {
            val deferred = control.submit(request, current)
            deferred.invokeOnCompletion(SubmitCompletionHandler(control, deferred, request, current))
            return
        }
        // No other camera to submit to: keep the request for a later one.
        control.mutex.withLock {
            // The mutex guards pendingRequests, which drainQueue also reads under the same lock.
            control.pendingRequests.add(request)
        }
        // 3 is Log.DEBUG, matching the Log.d call below.
        if (CameraLogging.isLoggable(3, "CXCP")) {
            Log.d(
                "CXCP",
                "StillCaptureRequestControl: failed to submit $request, will be retried with a future UseCaseCamera"
            )
        }
    }

    suspend fun drainQueue(control: StillCaptureQueue) {
        // With no camera, or one that cannot submit, the queue is left untouched for a later call.
        val camera = control.camera ?: return
        if (!camera.canSubmit()) return
        control.mutex.withLock {
            // Pending requests are taken off the queue and submitted to the camera.
            while (control.pendingRequests.isNotEmpty()) {
                val request = control.pendingRequests.poll()
                val deferred = control.submit(request, camera)
                deferred.invokeOnCompletion(SubmitCompletionHandler(control, deferred, request, camera))
            }
        }
    }
}
