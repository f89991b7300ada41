/*
 * Bundles the suspend bodies that screens and runtime components launch from coroutines, each
 * running a single awaited job and then writing its outcome into Compose state, callbacks, toasts
 * or navigation. Most network helpers share one shape: they run an `AppConfig.api` call inside
 * `runCatching`, apply the value on success, and either store a user-facing message or show a
 * toast on failure. The rest drive longer loops that only end through a final event, cancellation
 * or a thrown error: drag scrolling, playback polling, lifecycle observation, text input sessions,
 * recomposer running and gesture detection.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.ExoPlayer
import com.braviza.everycord.capture.CaptureService
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal suspend fun awaitAndHandleResult(
    activity: Activity,
    launcher: ActivityResultLauncher<IntentSenderRequest>,
    signedIn: MutableState<Boolean>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    // In the `NeedsResolution` branch the outcome arrives later through `launcher`, so `signedIn`
    // is not set here; every branch still falls through to clear `busy`.
    when (val result = XRecordUtils.signIn(activity)) {
        is SignInResult.Success -> setFlag(signedIn, true)
        is SignInResult.NeedsResolution ->
            launcher.launch(
                IntentSenderRequest.Builder(result.pendingIntent).build(),
                null,
            )

        is SignInResult.Failure -> error.value = result.message
    }
    busy.value = false
}

internal suspend fun runDragLoop(
    scrollScope: ScrollScope,
    session: DragSession,
    logic: ScrollLogic,
    latest: Ref.ObjectRef<DragDelta>,
) {
    // The first delta is applied before any channel read, so a drag that is already final scrolls
    // once and returns. The float is reversed by `logic`, then turned back into an offset and
    // reversed again by `session.logic` before `scrollBy`, and the amount the scroll reports back
    // is passed to `consume`.
    val delta = logic.reverseIfNeeded(logic.offsetToFloat(latest.element.offset))
    val sessionLogic = session.logic
    sessionLogic.consume(
        sessionLogic.offsetToFloat(
            scrollScope.scrollBy(1, sessionLogic.reverseOffsetIfNeeded(sessionLogic.floatToOffset(delta))),
        ),
    )
    if (latest.element.isFinal) {
        return
    }
    while (true) {
        // Suspends until the next drag event arrives; each event feeds both velocity axes before
        // it is applied.
        latest.element = coroutineScope { session.events.receive() }
        val event = latest.element
        val tracker = session.velocityTracker
        // Offsets are packed as float bits: x in the high half, y in the low half.
        tracker.horizontal.addPosition(event.uptime, Float.fromBits((event.offset shr 32).toInt()))
        tracker.vertical.addPosition(event.uptime, Float.fromBits((event.offset and 0xffffffffL).toInt()))
        // At most one already-queued event is drained per pass and merged into the current one, so
        // a burst of moves becomes a single `scrollBy` call while the velocity tracker still
        // records both samples.
        val pending = DragSession.pollEvent(session.events)
        if (pending != null) {
            val pendingTracker = session.velocityTracker
            pendingTracker.horizontal.addPosition(pending.uptime, Float.fromBits((pending.offset shr 32).toInt()))
            pendingTracker.vertical.addPosition(pending.uptime, Float.fromBits((pending.offset and 0xffffffffL).toInt()))
            latest.element = latest.element.merge(pending)
        }
        val step = logic.reverseIfNeeded(logic.offsetToFloat(latest.element.offset))
        val stepLogic = session.logic
        stepLogic.consume(
            stepLogic.offsetToFloat(
                scrollScope.scrollBy(1, stepLogic.reverseOffsetIfNeeded(stepLogic.floatToOffset(step))),
            ),
        )
        // Only an event flagged final ends the loop; otherwise the loop keeps waiting on the
        // channel.
        if (latest.element.isFinal) {
            return
        }
    }
}

internal suspend fun loadRecordingTitle(
    context: Context,
    directory: File,
    holder: MutableState<RecordingTitle?>,
    preview: MutableState<Any?>,
) {
    val prefs = context.getSharedPreferences("recording_titles", Context.MODE_PRIVATE)
    // The lookup runs on the IO dispatcher and its result, null included, replaces `holder` first,
    // so the title is shown even when no preview can be built.
    holder.value = withContext(Dispatchers.IO) { findRecording(directory, prefs) }
    val loaded = holder.value
    if (loaded != null) {
        // If the title is null or its file is gone, `preview` keeps whatever value it already had.
        val file = loaded.file().takeIf { it.exists() }
        if (file != null) {
            preview.value = EventListener.fromContent(readFileContent(file))
        }
    }
}

internal suspend fun observeLifecycleUntilDestroyed(
    lifecycle: Lifecycle,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    // A lifecycle that is already destroyed returns at once, without registering an observer or
    // running `block`.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val launchedJob = Ref.ObjectRef<Job?>()
    val observer = Ref.ObjectRef<LifecycleEventObserver?>()
    try {
        // Suspends until the observer resumes the continuation; the block runs while resumed.
        suspendCancellableCoroutine<Unit> { continuation ->
            val mutex = Mutex()
            // The repeater receives the start event, the stop event, the shared job slot and the
            // continuation, so it can launch and cancel `block` by itself and resume this
            // suspension.
            val repeater = LifecycleRepeater(
                Lifecycle.Event.ON_RESUME,
                launchedJob,
                scope,
                Lifecycle.Event.ON_PAUSE,
                continuation,
                mutex,
                block,
            )
            observer.element = repeater
            lifecycle.addObserver(repeater)
        }
    } finally {
        // Runs on normal resumption and on cancellation alike, so a still-running `block` is
        // cancelled and the observer never outlives this call.
        launchedJob.element?.cancel()
        observer.element?.let { lifecycle.removeObserver(it) }
    }
}

internal suspend fun joinAsCohost(
    config: AppConfig,
    live: LiveStream,
    onJoined: () -> Unit,
    navigator: AppNavigator,
) {
    // `onJoined` runs before navigation to the `cohost/` route; if the join throws, neither runs
    // and no error is surfaced.
    runCatching { joinLive(config.api, live.id, true) }
        .onSuccess {
            onJoined()
            navigateTo("cohost/", live.id, navigator)
        }
}

/**
 * The returned `Result` is the same one that drove the state updates, so callers can inspect it as
 * well.
 */
internal suspend fun loadFilteredItems(
    config: AppConfig,
    profile: State<UserProfile?>,
    items: MutableState<List<StreamItem>>,
    failed: MutableState<Boolean>,
): Result<PastStreamsResponse> =
    runCatching { config.api.pastStreams() }
        .onSuccess { response ->
            items.value = response.items
                .filter { it.id != profile.value?.id && !it.flag }
                .distinctBy { it.id }
            // A successful load clears an earlier failure flag even when the filtered list is
            // empty.
            failed.value = false
        }
        .onFailure { failed.value = true }

internal suspend fun runRecordingLoop(
    service: CaptureService,
    target: CaptureTarget,
    name: String,
    detail: String,
    options: CaptureOptions,
) {
    // Suspends for as long as the capture service's streaming call does; nothing is written back
    // here.
    service.startStreaming(target, name, detail, options)
}

internal suspend fun removeImage(
    config: AppConfig,
    context: Context,
    photo: MutableState<Any?>,
    saving: MutableState<Boolean>,
) {
    runCatching { deletePhoto(config.api) }
        .onSuccess { profile ->
            photo.value = null
            // The value returned by `deletePhoto` is used as the cache key that gets removed.
            config.cache.remove(profile)
            Toast.makeText(context, "Photo removed", Toast.LENGTH_SHORT).show()
        }
        .onFailure { error ->
            Toast.makeText(context, userFacing(error), Toast.LENGTH_LONG).show()
        }
    // Cleared after either branch, so the saving indicator never stays on.
    saving.value = false
}

internal suspend fun submitJsonUpdate(
    config: AppConfig,
    body: kotlinx.serialization.json.JsonObject,
    saved: MutableState<kotlinx.serialization.json.JsonObject?>,
    error: MutableState<String?>,
) {
    // On success the server's response replaces `saved` and clears any earlier error; on failure
    // `saved` keeps its last value.
    runCatching { putJson(config.api, body) }
        .onSuccess {
            saved.value = it
            error.value = null
        }
        .onFailure { error.value = userFacing(it) }
}

internal suspend fun pollPlaybackProgress(
    player: ExoPlayer,
    session: PlaybackSession,
    position: MutableLongState,
    duration: MutableLongState,
    config: AppConfig,
): Nothing {
    // Loops until the coroutine is cancelled, which `delay` observes; the return type `Nothing`
    // records that there is no normal exit.
    while (true) {
        position.longValue = player.currentPosition
        var total = player.duration
        // ExoPlayer reports a negative duration while the length is unknown, so it is stored as 0.
        if (total < 0L) {
            total = 0L
        }
        duration.longValue = total
        val watcher = session.progressWatcher
        // Milliseconds become seconds, so a position of 1500 gives 1.5, and an unknown or zero
        // duration is passed as NaN rather than 0. The trigger handler runs only when a watcher
        // exists and returns true for this tick.
        if (watcher != null &&
            watcher.onProgress(
                position.longValue / 1000.0,
                player.isPlaying,
                if (duration.longValue > 0L) duration.longValue / 1000.0 else Double.NaN,
            )
        ) {
            handleProgressTrigger(session, config)
        }
        // Samples four times per second.
        delay(250L)
    }
}

internal suspend fun runTextInputSession(
    scope: CoroutineScope,
    host: TextInputHost,
    onSessionStarted: ((InputSessionRequest) -> Unit)?,
    holder: InputSessionHolder,
    client: TextInputClient,
): Nothing {
    val inputMethodManager = InputMethodManagerWrapper(host.view)
    val request = InputSessionRequest(host.view, InputClientCallback(client), inputMethodManager)
    // Cursor updates are launched into the caller's scope before `onSessionStarted` runs, and only
    // when the feature flag is on.
    if (InputFeatureFlags.enabled) {
        scope.launch { keepCursorUpdated(holder, inputMethodManager) }
    }
    onSessionStarted?.invoke(request)
    // The request is published before the session starts, so code running during
    // `startInputSession` can already find it in `holder`.
    holder.currentRequest = request
    try {
        host.startInputSession(request)
    } catch (e: Throwable) {
        // If starting the session throws, the slot is cleared before the error propagates, so
        // `holder` never keeps a request that failed to start.
        holder.currentRequest = null
        throw e
    }
}

internal suspend fun deleteSavedItem(
    config: AppConfig,
    item: SavedItem,
    items: MutableList<SavedItem>,
    onCountChanged: (Int) -> Unit,
) {
    // The local list changes only after the server delete succeeds; `remove` takes out the first
    // equal element, and the callback then gets the new size.
    runCatching { config.api.deleteItem(item.id) }
        .onSuccess {
            items.remove(item)
            onCountChanged(items.size)
        }
}

internal suspend fun followWritableState(
    state: TextFieldState,
    writable: MutableState<Boolean>,
    inputService: TextInputService,
    value: EditingValue,
    imeOptions: ImeOptions,
) {
    try {
        // Each change of `writable` is sent to the collector, which owns starting or updating the
        // input session for the current value and IME options.
        snapshotFlow { writable.value }
            .collect(InputSessionCollector(state, inputService, value, imeOptions))
    } finally {
        // Runs on cancellation as well, so the input session ends when the collector stops.
        endInputSession(state)
    }
}

internal suspend fun bringCursorIntoView(
    requester: BringIntoViewRequester,
    value: TextFieldValue,
    state: TextFieldState,
    layout: TextLayoutResultProxy,
    offsetMapping: OffsetMapping,
) {
    val delegate = state.textDelegate
    val layoutResult = layout.value
    // The selection end is mapped into transformed text, since the layout measures the displayed
    // text rather than the raw value.
    val offset = offsetMapping.originalToTransformed(rangeEnd(value.selection))
    // A cursor inside the text uses its own character box; a cursor at the end uses the previous
    // character's box. For example, in `"abc"` a cursor at 3 uses the box of index 2.
    val rect = if (offset < layoutResult.layoutInput.text.text.length) {
        layoutResult.getBoundingBox(offset)
    } else if (offset != 0) {
        layoutResult.getBoundingBox(offset - 1)
    } else {
        // Empty text: a one pixel wide box as tall as a default line.
        val size = computeDefaultSize(
            delegate.style as TextStyle,
            delegate.density as Density,
            delegate.fontFamilyResolver as FontFamilyResolver,
        )
        // Only the low 32 bits of the packed size are used, and they become the height.
        Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
    }
    requester.bringIntoView(rect)
}

internal suspend fun loadCohostProfile(
    config: AppConfig,
    profile: CohostProfile,
    current: MutableState<CohostProfile>,
    error: MutableState<String?>,
) {
    runCatching { cohostProfile(config.api, profile.id) }
        .onSuccess { response ->
            val updated = response.profile
            if (updated != null) {
                current.value = updated
            }
        }
        .onFailure { error.value = userFacing(it) }
}

internal suspend fun openLive(
    onLoaded: (LiveStream) -> Unit,
    config: AppConfig,
    live: LiveStream,
    error: MutableState<String?>,
) {
    runCatching { joinLive(config.api, live.id, false) }
        .onSuccess { onLoaded(it) }
        .onFailure { error.value = userFacing(it) }
}

internal suspend fun requestTrack(
    engine: RoomEngine,
    participant: ParticipantInfo,
    track: PublishedTrack,
    options: TrackPublishOptions,
): Any? {
    val client = engine.client
    val sid = participant.participant.sid()
    // Maps the track kind by ordinal position, so the order of that enum decides which `TrackType`
    // is sent.
    val type = when (track.kind.ordinal) {
        0 -> TrackType.AUDIO
        1 -> TrackType.VIDEO
        2 -> TrackType.UNRECOGNIZED
        else -> throw NoWhenBranchMatchedException()
    }
    return client.b(sid, track.name, type, null, options)
}

internal suspend fun negotiateTrack(
    engine: RoomEngine,
    name: String,
    result: Ref.ObjectRef<Any?>,
    track: TrackDescriptor,
    options: TrackPublishOptions,
): Any? = RoomEngine.addTrack(engine, name, result, track, options)

internal suspend fun executeImageRequest(
    request: ImageRequest,
    loader: ImageLoaderImpl,
    size: TargetSize,
    listener: EventListener,
    placeholder: CachedImage?,
): Any? {
    // The chain starts at interceptor index 0 with the same request as both the initial and the
    // current request; only whether a cached placeholder exists is passed on, not the image
    // itself.
    val chain = InterceptorChain(
        request,
        loader.components.interceptors,
        0,
        request,
        size,
        listener,
        placeholder != null,
    )
    return chain.proceed()
}

internal suspend fun runRecomposer(
    scope: CoroutineScope,
    recomposer: Recomposer,
    block: suspend CoroutineScope.(FrameClock) -> Unit,
    frameClock: FrameClock,
) {
    // The caller's job becomes the runner marker, which the cleanup later compares by identity
    // before clearing it.
    val parentJob = scope.coroutineContext.job
    // The checks and the claim share one lock, so two runners cannot both see `runnerJob` as null.
    // A close cause is rethrown as is, and a state at or below `ShuttingDown` is refused.
    synchronized(recomposer.stateLock) {
        val closeCause = recomposer.closeCause
        if (closeCause != null) {
            throw closeCause
        }
        if (recomposer.stateFlow.value <= RecomposerState.ShuttingDown) {
            throw IllegalStateException("Recomposer shut down")
        }
        if (recomposer.runnerJob != null) {
            throw IllegalStateException("Recomposer already running")
        }
        recomposer.runnerJob = parentJob
        if (recomposer.pendingResumption() != null) {
            runtimeError("called outside of runRecomposeAndApplyChanges")
        }
    }
    val applyObserver = RecomposerApplyObserver(recomposer)
    // Advancing the global snapshot first means only changes applied after this point reach the
    // newly added apply observer.
    SnapshotGlobals.advance(SnapshotGlobals.emptyAction)
    synchronized(SnapshotGlobals.lock) {
        SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + applyObserver
    }
    val registration = ObserverRegistration(applyObserver)
    val info = recomposer.info
    // Appends this recomposer to the global running set; retried until the compare-and-set wins.
    do {
        val running = Recomposer.runningRecomposers
        val current = running.value
        val end = EventListener.NONE
        val links = current.hashMap
        val updated = if (links.containsKey(info)) {
            current
        } else if (current.isEmpty()) {
            // The set is kept as a linked map in which each entry stores its previous and next
            // element. A lone entry points to the end marker both ways; appending B after A
            // rewrites A's next link to B and stores B with previous A and next end, so B becomes
            // the last element.
            PersistentOrderedSet(info, info, links.put(info, Links(end, end)))
        } else {
            val last = current.lastElement
            val lastLinks = links.get(last)!! as Links
            PersistentOrderedSet(
                current.firstElement,
                info,
                links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end)),
            )
        }
    } while (current !== updated && !running.compareAndSet(current, updated))
    try {
        val compositions = synchronized(recomposer.stateLock) { recomposer.knownCompositions() }
        // Every recompose scope found in the slot tables of known compositions is invalidated, so
        // the first frames after the runner starts recompose all existing content.
        for (i in 0 until compositions.size) {
            for (slot in compositions[i].slotTable.slots) {
                val recomposeScope = slot as? RecomposeScope
                if (recomposeScope != null) {
                    recomposeScope.composition?.invalidate(recomposeScope, null)
                }
            }
        }
        // `coroutineScope` waits for every child that `block` launches before the `finally` runs.
        coroutineScope { block(frameClock) }
    } finally {
        registration.dispose()
        synchronized(recomposer.stateLock) {
            // The runner slot is cleared only if it still holds this call's job, so a later runner
            // that took over is left alone.
            if (recomposer.runnerJob === parentJob) {
                recomposer.runnerJob = null
            }
            if (recomposer.pendingResumption() != null) {
                runtimeError("called outside of runRecomposeAndApplyChanges")
            }
        }
        // Runs last, after the observer is disposed and the runner slot is released, so the global
        // set lists the recomposer until its cleanup is complete.
        removeRunningRecomposer(recomposer.info)
    }
}

internal suspend fun trackPresses(
    scope: CoroutineScope,
    pointerScope: PointerInputScope,
    callbacks: TapCallbacks,
    tapState: TapState,
    pressScope: PressGestureScope,
) {
    // `awaitEachGesture` starts the press detection again for every gesture, reusing the same
    // callbacks and tap state.
    pointerScope.awaitEachGesture { detectPress(scope, callbacks, tapState, pressScope) }
}

internal suspend fun detectTaps(
    scope: CoroutineScope,
    pointerScope: PointerInputScope,
    onFirstTap: (Long) -> Unit,
    onPress: suspend PressGestureScope.(Long) -> Unit,
    onSecondTap: (Long) -> Unit,
) {
    // One press scope is created per call and shared by all gestures, and each gesture is handed
    // to `handleTaps` with the first-tap, press and second-tap callbacks.
    val pressScope = PressGestureScope(pointerScope)
    pointerScope.awaitEachGesture { handleTaps(scope, pressScope, onFirstTap, onPress, onSecondTap) }
}
