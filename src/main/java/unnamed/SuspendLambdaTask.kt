/*
 * Suspend helpers that each run one request and publish what comes back. The image path runs the
 * request through the engine, attaches the engine's component callbacks to a context once while
 * the weak owner is alive, and may store the image in a memory cache with extras. The page,
 * suggestion, stream and settings loaders call the API inside runCatching, write results into qt4
 * holders and turn any failure into a user-facing message. A polling loop wakes every 250 ms and
 * reports a view once continuous active dwell is reached, using a shared set of counted ids to
 * report each stream at most once.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

/**
 * Passes every argument unchanged to engine.a and returns its result as is, with no caching or
 * wrapping.
 */
private suspend fun executeImage(
    engine: gc2,
    fetchResult: lz6,
    components: m31,
    request: je3,
    data: Any?,
    options: m55,
    eventListener: b73,
): Any? {
    return engine.a(fetchResult, components, request, data, options, eventListener)
}

// Executes the request, stores the result in the memory cache when allowed and wraps it in a result.
private suspend fun executeAndCacheImage(
    engine: gc2,
    request: je3,
    data: Any?,
    options: m55,
    eventListener: b73,
    cacheKey: cm4?,
    chain: a16?,
): t87 {
    val result: bc2 = engine.b(request, data, options, eventListener)
    val callbacks = engine.b
    // The lock on callbacks makes the check and the registration one step, so parallel calls
    // register the component callbacks at most once; if the weak owner is gone, callbacks.h() runs
    // instead.
    synchronized(callbacks) {
        val owner = (callbacks.b as WeakReference<*>).get() as y06?
        if (owner != null) {
            if (callbacks.e as Context? == null) {
                val context = owner.a.a
                callbacks.e = context
                context.registerComponentCallbacks(callbacks.d as kh)
            }
        } else {
            callbacks.h()
        }
    }
    val holder = engine.d
    var cached = false
    // Storing needs a key, request.i.Y and result.a.a() all to hold; if any fails, cached stays
    // false and the returned result carries a null key.
    if (cacheKey != null && request.i.Y && result.a.a()) {
        val cache = (holder.Y as y06).c()
        if (cache != null) {
            val extras = LinkedHashMap<String, Any>()
            extras["coil#is_sampled"] = result.b
            val diskCacheKey = result.d
            if (diskCacheKey != null) {
                extras["coil#disk_cache_key"] = diskCacheKey
            }
            val image = result.a
            val extrasCopy = mt.T(extras)
            synchronized(cache.c) {
                val size = image.c()
                // A negative size throws inside the lock, so nothing is stored, cached stays false
                // and the exception leaves the function.
                check(size >= 0L) { "Image size must be non-negative: $size" }
                cache.a.g(cacheKey, image, extrasCopy, size)
                cached = true
            }
        }
    }
    // The key is passed on only if the image was really stored, and the last flag is false
    // whenever chain is null.
    return t87(
        result.a,
        request,
        result.c,
        if (cached) cacheKey else null,
        result.d,
        result.b,
        chain != null && chain.Y,
    )
}

// Loads the next page of past streams after the given cursor.
private suspend fun loadPastStreamsPage(
    container: AppContainer,
    record: BaseRecord,
    cursor: String,
    past: qt4<List<PastStream>?>,
    nextCursor: qt4<String?>,
    context: Context,
) {
    runCatching { ChannelList.fetch(container.apiClient, record.id, cursor) }
        .onSuccess { page ->
            val current: List<PastStream> = past.getValue() ?: emptyList()
            // Items are appended after the ones already loaded, and a null list counts as empty;
            // with 20 loaded and a page of 10, the list holds 30.
            past.setValue(current + page.items)
            nextCursor.setValue(page.nextCursor)
        }
        .onFailure { throwable ->
            nextCursor.setValue(cursor)
            ChatAndMessagingUtils.showErrorToast(context, AppHelpers.userFacingErrorMessage(throwable), true)
        }
}

// Loads the next page of suggestions, skipping the given ids.
private suspend fun loadSuggestionsFor(
    container: AppContainer,
    ids: List<String>,
    page: ab5,
    suggestions: qt4<List<ChannelPage>?>,
    loaded: qt4<Boolean>,
    error: qt4<String?>,
) {
    // On success the list is replaced, not appended, and any earlier error is cleared; on failure
    // the old suggestions, page and loaded flag are kept.
    runCatching { ApiRoutes.getFeedLive(container.apiClient, ids, page.f()) }
        .onSuccess { result ->
            suggestions.setValue(result.items)
            page.h(result.nextPage)
            loaded.setValue(true)
            error.setValue(null)
        }
        .onFailure { throwable -> error.setValue(AppHelpers.userFacingErrorMessage(throwable)) }
}

// Loads a stream; an ended stream with a recording opens its past page instead.
private suspend fun loadLiveStatus(
    container: AppContainer,
    liveId: String,
    navController: fw4,
    stream: qt4<BaseRecord?>,
    viewerCount: ab5,
    error: qt4<String?>,
) {
    runCatching { container.apiClient.getLiveStream(liveId) }
        .onSuccess { response ->
            if (!response.isLive() && response.recording?.playbackUrl != null) {
                navController.a("past/$liveId", RouteOptionsLambda(11.toByte()))
            } else {
                stream.setValue(response)
                viewerCount.h(response.viewerCount)
            }
        }
        .onFailure { throwable -> error.setValue(AppHelpers.userFacingErrorMessage(throwable)) }
}

// Counts a view once the stream has been visible and focused long enough, checking every 250 ms.
private suspend fun pollViewerCount(
    config: ViewCountConfig,
    streamId: String,
    lifecycle: t04,
    view: View,
    visibleFraction: DoubleArray,
    container: AppContainer,
) {
    val timer = ViewDwellTimer(config.dwellMillis, config.minVisibleFraction)
    while (true) {
        // The loop stops as soon as any poller has counted this stream, and add returning false
        // keeps a second report from being sent.
        val counted = ViewCounter.countedStreamIds
        if (counted.contains(streamId)) {
            return
        }
        val active = lifecycle.i.compareTo(a04.RESUMED) >= 0 && view.hasWindowFocus()
        val fraction = visibleFraction[0]
        val now = SystemClock.uptimeMillis()
        if (!timer.fired) {
            // Leaving focus or dropping below the minimum fraction resets startedAt, so dwell must
            // be unbroken: with 3000 ms and a start at 10000, a lapse at 12000 starts the count
            // again.
            if (active && !(fraction < timer.minFraction)) {
                val startedAt = timer.startedAt
                if (startedAt != null) {
                    if (now - startedAt >= timer.dwellMillis) {
                        timer.fired = true
                        // After firing, the id is in the set, so the next pass returns.
                        if (counted.add(streamId)) {
                            // Signed-in users are counted by account, others by a stored viewer id.
                            val viewerId: String? = if (container.authManager.sessionStore.session.value != null) {
                                null
                            } else {
                                val store = container.viewerIdStore
                                // The lock makes parallel pollers share one viewer id; a stored id
                                // that fails isValidId is replaced with a newly created one.
                                synchronized(store) {
                                    var stored = (store.prefsHolder.value as SharedPreferences).getString("viewerId", null)
                                    if (stored != null) {
                                        if (!ViewerIdStore.isValidId(stored)) {
                                            stored = null
                                        }
                                        if (stored == null) {
                                            stored = store.createViewerId()
                                        }
                                    } else {
                                        stored = store.createViewerId()
                                    }
                                    stored
                                }
                            }
                            // The report is launched on the container scope, so it is not tied to
                            // this loop.
                            lu4.J(container.scope, null, null, ViewReportTask(container, streamId, viewerId, null, 1.toByte()), 3)
                        }
                    }
                } else {
                    timer.startedAt = now
                }
            } else {
                timer.startedAt = null
            }
        }
        // Cancelling the coroutine ends the loop at this suspension point.
        delay(250L)
    }
}

// Loads the video request settings into the editable fields.
private suspend fun loadVideoRequestSettings(
    container: AppContainer,
    current: qt4<kotlinx.serialization.json.JsonObject?>,
    sparks: qt4<String>,
    message: qt4<String>,
    cap: qt4<String>,
    error: qt4<String?>,
) {
    runCatching { ApiRoutes.getVideoRequestSettings(container.apiClient) }
        .onSuccess { settings ->
            current.setValue(settings)
            // Missing fields default to 0 or an empty string, so the editable fields always hold
            // text.
            sparks.setValue((JsonFields.getInteger(settings, "priceSparks") ?: 0).toString())
            message.setValue(JsonFields.getString(settings, "intro") ?: "")
            cap.setValue((JsonFields.getInteger(settings, "weeklyCap") ?: 0).toString())
        }
        .onFailure { throwable -> error.setValue(AppHelpers.userFacingErrorMessage(throwable)) }
}
