/*
 * Several unrelated coroutine jobs sit behind one suspend invoke. Each constructor stores a case
 * number and up to six untyped values in fixed slots, and invoke picks the job by that number and
 * casts the slots back to the types that job reads, so a slot filled in the wrong order fails with
 * ClassCastException only when the job runs. The API jobs catch failures with runCatching and
 * write either a result or an error message into Compose state holders. Other jobs feed a channel
 * into launched tasks, collect an event stream, answer a broadcast under a time limit, or bind
 * output surfaces to streams. Surface setup returns a Boolean; every other job listed here returns
 * Unit.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import android.view.Surface

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.braviza.everycord.push.SupportReplyReceiver

import java.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject as c

/**
 * Background work started from several screens. [caseId] selects the task; the other
 * properties hold the values that task works on.
 * Kind 7, deleting a chat message, is moved out to DeleteMessageTask, and kind 6, lifting a ban
 * from a live chat, to UnbanTask.
 */
@Suppress("UNCHECKED_CAST")
class BackgroundAction private constructor(
    private val caseId: Int,
    private val subject: Any?,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) {
    /**
     * The kind byte becomes the case number unchanged, so this constructor can build any case,
     * including numbers invoke does not list.
     */
    constructor(app: AppServices, second: Any?, third: Any?, fourth: Any?, first: MutableState<*>, kind: Byte) :
        this(kind.toInt(), null, app, first, second, third, fourth)

    /**
     * Case 1 keeps the channel in the third slot and the target in the fourth, which is where
     * dispatchItems reads them.
     */
    constructor(channel: ReceiveChannel<*>, target: ItemTarget, first: MutableState<*>, second: MutableState<*>) :
        this(1, null, null, first, second, channel, target)

    constructor(
        stream: EventStream,
        navigator: ScreenNavigator,
        app: AppServices,
        context: Context,
        state: MutableState<*>,
        host: ScreenHost,
    ) : this(2, stream, app, state, navigator, context, host)

    /**
     * Same slot layout as the first constructor, with only the parameter order changed so the two
     * signatures differ.
     */
    constructor(app: AppServices, third: Any?, fourth: Any?, first: MutableState<*>, second: MutableState<*>, kind: Byte) :
        this(kind.toInt(), null, app, first, second, third, fourth)

    constructor(
        user: UserProfile,
        first: MutableState<*>,
        second: MutableState<*>,
        third: MutableState<*>,
        app: AppServices,
        profileState: ProfileState,
    ) : this(8, user, app, first, second, third, profileState)

    /**
     * Case 11 breaks the usual layout: the Context goes in subject, the tag string in owner and
     * the PendingResult in first.
     */
    constructor(
        context: Context,
        tag: String,
        pendingResult: BroadcastReceiver.PendingResult,
        receiver: SupportReplyReceiver,
        key: String,
        text: String,
    ) : this(11, context, tag, pendingResult, receiver, key, text)

    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) :
        this(kind.toInt(), null, owner, first, second, third, fourth)

    /**
     * The drop id goes in the fourth slot, and loadDrop returns at once when it is null.
     */
    constructor(
        dropId: String?,
        first: MutableState<*>,
        app: AppServices,
        second: MutableState<*>,
        third: MutableState<*>,
    ) : this(5, null, app, first, second, third, dropId)

    constructor(
        enabled: State<*>,
        first: MutableState<*>,
        second: MutableState<*>,
        source: State<*>,
        app: AppServices,
        third: MutableState<*>,
    ) : this(10, enabled, app, first, second, third, source)

    /**
     * Case numbers not listed, such as 6, 7 or 9, fall through to setUpSurfaces, which then needs
     * a SurfaceSession in owner.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> submitInput()
            1 -> dispatchItems(scope)
            2 -> collectEvents()
            // openCohost is in CohostApi.kt.
            3 -> openCohost(second as String, (owner as AppServices).api, third as ScreenNavigator, fourth as c, first as MutableState<String?>)
            4 -> openConversation()
            5 -> loadDrop()
            8 -> refreshProfile()
            10 -> loadMoreIfReady()
            11 -> sendSupportReply()
            else -> setUpSurfaces(scope)
        }
    }

    /**
     * The input is read once, at call time. Success marks done and clears the error, and failure
     * stores the message.
     */
    private suspend fun submitInput(): Any? {
        val errorState = third as MutableState<String?>
        val app = owner as AppServices
        val input = first as State<String>
        val result = runCatching { app.api.submit(input.value) }
        val doneState = second as MutableState<Boolean>
        result.onSuccess {
            doneState.value = true
            errorState.value = null
        }
        result.onFailure { errorState.value = errorMessage(it) }
        (fourth as MutableState<Boolean>).value = false
        return Unit
    }

    private suspend fun dispatchItems(scope: CoroutineScope): Any? {
        val channel = third as ReceiveChannel<Any?>
        // The loop suspends between items and ends only when the channel is closed.
        for (item in channel) {
            // Skip ahead to the newest pending item, if there is one.
            var latest: Any? = item
            // This drains what is already queued. If A, B and C are waiting, A and B are dropped
            // and only C gets a task.
            var next = channel.tryReceive()
            while (next.isSuccess) {
                latest = next.getOrNull()
                next = channel.tryReceive()
            }
            val task = ScopedTask(latest, fourth as ItemTarget, first as MutableState<*>, second as MutableState<*>, 1)
            // Each task is launched in the caller's scope rather than awaited, so a slow earlier
            // task can still be running when the next one starts.
            scope.launch { task(this) }
        }
        return Unit
    }

    private suspend fun collectEvents(): Any? {
        val stream = subject as EventStream
        val handler = EventHandler(
            stream,
            second as ScreenNavigator,
            owner as AppServices,
            third as Context,
            first as MutableState<*>,
            fourth as ScreenHost,
        )
        // collect suspends until the stream completes, and the handler gets each event through the
        // adapter.
        stream.collect(CollectorAdapter(handler, 3))
        return Unit
    }

    private suspend fun openConversation(): Any? {
        val app = owner as AppServices
        val key = third as String
        val contact = fourth as Contact
        val result = runCatching { app.api.openRoom(key, contact.user.id) }
        val roomState = first as MutableState<ChatRoom?>
        result.onSuccess { roomState.value = it }
        val errorState = second as MutableState<String?>
        result.onFailure { errorState.value = errorMessage(it) }
        return Unit
    }

    private suspend fun loadDrop(): Any? {
        val dropState = first as MutableState<Drop?>
        val dropId = fourth as String? ?: return Unit
        // A drop that is already loaded is not fetched again, so repeated calls do no network
        // work.
        if (dropState.value != null) return Unit
        val app = owner as AppServices
        val result = runCatching {
            // The id is encoded before it goes into the path, so characters such as a slash stay
            // inside one path segment.
            app.api.get("/v1/drops/" + ApiClient.encode(dropId), DropResponse.serializer(), AuthMode.REQUIRED)
        }
        val selectedState = second as MutableState<Drop?>
        result.onSuccess { response ->
            val rating = response.rating
            // An unparseable timestamp falls back to the current time instead of failing the whole
            // load.
            val startsAt = runCatching { Instant.parse(response.startsAt) }.getOrElse { Instant.now() }
            val endsAt = runCatching { Instant.parse(response.endsAt) }.getOrElse { Instant.now() }
            val drop = Drop(
                response.id,
                response.title,
                rating.name,
                rating.ageLabel ?: "12+",
                response.itemCount,
                response.imageUrl,
                response.description,
                response.subtitle ?: "",
                response.status,
                response.claimedCount,
                response.totalCount,
                startsAt,
                endsAt,
            )
            // Both states get the same Drop instance.
            dropState.value = drop
            selectedState.value = drop
        }
        val errorState = third as MutableState<String?>
        result.onFailure { errorState.value = errorMessage(it) }
        return Unit
    }

    private suspend fun refreshProfile(): Any? {
        loadUserProfile(
            first as MutableState<*>,
            second as MutableState<*>,
            third as MutableState<*>,
            owner as AppServices,
            fourth as ProfileState,
            (subject as UserProfile).id,
        )
        return Unit
    }

    private suspend fun loadMoreIfReady(): Any? {
        val queryState = first as MutableState<String?>
        // More items load only when the enabled flag is true, a query exists and the list has
        // already been loaded once.
        if ((subject as State<Boolean>).value && queryState.value != null &&
            (second as MutableState<List<*>?>).value != null
        ) {
            loadItems(fourth as State<*>, second as MutableState<*>, owner as AppServices, queryState, third as MutableState<*>, true)
        }
        return Unit
    }

    private suspend fun sendSupportReply(): Any? {
        val pendingResult = first as BroadcastReceiver.PendingResult
        val context = subject as Context
        try {
            val task = ScopedTask(second as SupportReplyReceiver, context, third as String, fourth as String, 29)
            // The reply gets 8000 ms. A timeout or a null result becomes FAILED, so the user
            // always sees a result notification.
            val status = withTimeoutOrNull(8000L) { task(this) } as SupportReplyResult? ?: SupportReplyResult.FAILED
            SupportNotifications.showReplyResult(context, owner as String, status)
        } finally {
            // finish sits in finally, so the broadcast is released even if the notification throws
            // or the coroutine is cancelled.
            pendingResult.finish()
        }
        return Unit
    }

    private suspend fun setUpSurfaces(scope: CoroutineScope): Any? {
        val session = owner as SurfaceSession
        // A closed session throws IllegalStateException here, before any waiting starts.
        check(session.state.value.isOpen())
        val registry = first as SurfaceRegistry
        val outputs = second as List<DeferredSurface>
        val surfaces: List<Surface?> = try {
            registry.awaitSurfaces(outputs, 5000L)
        } catch (e: SurfaceClosedError) {
            if (isLogEnabled(5, "CXCP")) {
                Log.w("CXCP", "Failed to get Surfaces: Surfaces closed", e)
            }
            session.onSurfaceInvalid(e.surface)
            // A closed surface is reported to the session, and false tells the caller that setup
            // did not happen.
            return false
        } catch (e: SurfaceTimeoutException) {
            if (isLogEnabled(5, "CXCP")) {
                Log.w("CXCP", "Failed to get Surfaces within 5000 ms")
            }
            return false
        }
        // An inactive scope or an empty surface list skips setup and ends in the info log below.
        if (scope.isActive && surfaces.isNotEmpty()) {
            if (surfaces.isNotEmpty() && !surfaces.contains(null)) {
                synchronized(registry.lock) {
                    // Surfaces and outputs are matched by index. indexOf finds the first equal
                    // output, so a duplicate output always maps to its first position.
                    registry.surfaceMap = outputs.associateBy { checkNotNull(surfaces[outputs.indexOf(it)]) }
                    registry.onSurfacesUpdated()
                }
                val streams = third as Map<DeferredSurface, StreamKey>
                val binder = fourth as SurfaceBinder
                // Each stream is bound to the surface at the index of its output, and the tracker
                // records that binding.
                for ((output, streamKey) in streams) {
                    val surface = surfaces[outputs.indexOf(output)]
                    if (isLogEnabled(3, "CXCP")) {
                        Log.d("CXCP", "Configured $surface for $streamKey")
                    }
                    binder.bind(streamKey, surface)
                    registry.tracker.track(streamKey, output, binder)
                }
                if (isLogEnabled(4, "CXCP")) {
                    Log.i("CXCP", "Surface setup complete")
                }
                return true
            }
            if (isLogEnabled(5, "CXCP")) {
                Log.w("CXCP", "Surface setup failed: Some Surfaces are invalid")
            }
            // Only the output at the first null position is reported to the session.
            session.onSurfaceInvalid(outputs[surfaces.indexOf(null)])
            return false
        }
        if (isLogEnabled(4, "CXCP")) {
            Log.i("CXCP", "Failed to get Surfaces: isActive=${scope.isActive}, surfaces=$surfaces")
        }
        return false
    }
}
