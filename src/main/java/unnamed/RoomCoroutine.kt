/*
 * Suspending helpers that fill Compose state holders from API calls and run one-off jobs. The
 * giveaway loader (and the invite loader, moved to FetchStatusHelper.kt) wraps each request in
 * runCatching, so one failed call does not stop the rest. Other helpers decode a gift source and read it back, run a pending action and then
 * reload invites, and tear down a room under its lock. The rest count bytes for recorded media
 * packets, drive a transition seek, and re-emit a computed value each time a change signal
 * arrives. The helpers share no state: each writes only the holders passed in.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

private suspend fun loadGiveaway(
    container: AppContainer,
    title: MutableState<String?>,
    spinner: State<AppConfig>,
    sparks: MutableIntState,
) {
    val api = container.api
    runCatching {
        api.get("/v1/invites/me", InviteMe.serializer(), ApiClient.RequiredField.REQUIRED)
    }.onSuccess { title.value = it.code }

    // Without the giveaways flag, only the title is set and sparks keeps its previous value.
    if (!spinner.value.isFeatureEnabled("giveaways")) return

    runCatching {
        api.get("/v1/giveaways/current", Giveaway.serializer(), ApiClient.RequiredField.OPTIONAL)
    }.onSuccess { current ->
        val gift = if (current.status == "open") {
            current.rewards.firstOrNull { it.key == "invited_bonus" }?.amount ?: 0
        } else {
            0
        }
        sparks.intValue = gift
    }
}

private suspend inline fun loadList(
    context: Context,
    target: Uri,
    gifts: MutableState<List<DecodedGift>>,
    isPermanent: MutableState<Boolean>,
) {
    // Decoding must finish before loadDecodedGifts reads the results back. A throw from either
    // step propagates and leaves gifts and isPermanent unchanged.
    withContext(go1.Z) { decode(context, target) }
    val loaded = withContext(go1.Z) { loadDecodedGifts(context) }
    gifts.value = loaded
    isPermanent.value = false
}

private suspend fun runThenReload(
    action: PendingAction,
    error: MutableState<String?>,
    container: AppContainer,
    inviteMe: MutableState<InviteMe?>,
) {
    // A failed action is shown as an error but does not skip the reload, which always runs
    // afterwards.
    runCatching { action.run() }
        .exceptionOrNull()
        ?.let { error.value = ErrorMessages.userFacingErrorMessage(it) }
    ApiRoutes.reload(container, inviteMe, error)
}

@Suppress("UNUSED_PARAMETER")
private suspend fun disconnect(room: g96, reason: yv1) {
    // The state check and teardown run under the lock, so concurrent callers take turns, and the
    // teardown steps run only while the state is not DISCONNECTED.
    room.G0.withLock {
        if (room.k() != b96.DISCONNECTED) {
            room.J0.c()
            room.E0 = false
            room.v(b96.DISCONNECTED)
            room.c()
            room.X.c("Normal Closure")
            room.A0.p()
            room.r0.v(h96(), room.q0).o()
            room.q0.cancel()
        }
    }
}

private suspend fun writePacket(recorder: StreamRecorder, packet: MediaPacket) {
    val muxer = recorder.muxer
    var size = 0
    // Any type other than VIDEO counts as audio. The packet counters rise even when output is
    // null, but size then stays 0, so the byte totals do not change.
    if (packet.type != PacketType.VIDEO) {
        recorder.audioPackets.incrementAndGet()
        val output = recorder.output
        if (output != null) {
            size = muxer.writeAudio(packet, output)
            Log.i(recorder.tag, "wrote Audio packet, size $size")
        }
    } else {
        recorder.videoPackets.incrementAndGet()
        val output = recorder.output
        if (output != null) {
            size = muxer.writeVideo(packet, output)
            Log.i(recorder.tag, "wrote Video packet, size $size")
        }
    }
    // Both byte totals get the same amount, so a 1200-byte video write adds 1200 to each.
    recorder.totalBytes.addAndGet(size)
    recorder.windowBytes.addAndGet(size)
}

private suspend fun seekTo(state: vj6, targetState: Any, transition: xq7) {
    val initialState = state.c.value
    // A new target resets the fraction to 0 and restarts from the old state before the target is
    // stored.
    if (targetState != initialState) {
        state.B()
        state.G(0f)
        transition.q(targetState)
        transition.n(0L)
        state.w(initialState)
        state.c.value = targetState
    }
    val settledState = state.l.withLock { state.e }
    if (targetState != settledState) {
        if (state.n == Long.MIN_VALUE) {
            l04.y(coroutineContext).a(state.q)
        } else {
            state.z()
        }
        state.J()
    }
    // Returns early when d already holds the target.
    if (state.d.value == targetState) return
    if (state.j.f() < 1f) {
        val previous = state.p
        if (previous == null || previous.b != null) {
            var velocity = vj6.t
            val spec = previous?.b
            if (previous != null && spec != null) {
                velocity = spec.i(previous.a, previous.e, vj6.u, previous.f ?: vj6.t) as pk
            } else if (previous != null && previous.a != 0L) {
                val duration = previous.g
                // Duration in nanoseconds, converted to seconds
                val seconds = (if (duration == Long.MIN_VALUE) state.g else duration) / 1E9f
                // A duration of 500000000 gives 0.5 seconds and a velocity of 2. A zero or
                // negative duration keeps vj6.t.
                if (!(seconds <= 0f)) {
                    velocity = pk(1f / seconds)
                }
            }
            val animation = previous ?: oj6()
            animation.b = null
            animation.c = false
            animation.d = state.j.f()
            animation.e.e(state.j.f(), 0)
            animation.g = state.g
            animation.a = 0L
            animation.f = velocity
            // h comes from the unfinished part of the fraction: with f() at 0.25 and g at 400,
            // ni4.Q receives 300.
            animation.h = ni4.Q((1.0 - state.j.f()) * animation.g)
            state.p = animation
        }
    }
    state.D()
    state.w(targetState)
    state.G(0f)
    transition.i()
    state.I()
}

private suspend fun collectChanges(collector: FlowCollector<Any?>, block: mv2): Nothing {
    val manager = uu5()
    manager.X = nt6()
    val changes = Channel<Unit>(1)
    try {
        var last = manager.p(changes, block)
        collector.emit(last)
        // The loop never ends by itself, so the function returns Nothing and exits only through
        // cancellation or an exception, which runs the finally block.
        while (true) {
            changes.receive()
            val next = manager.p(changes, block)
            // Only distinct values are emitted, so computing the same value twice in a row emits
            // it once.
            if (next != last) {
                collector.emit(next)
                last = next
            }
        }
    } finally {
        (manager.X as i0?)?.v(changes)
        val disposing = manager.X as i0?
        if (disposing == null) {
            xm5.b("Called dispose on a manager that has been disposed of")
        }
        disposing.k()
        manager.X = null
    }
}

private suspend fun markSeen(
    container: AppContainer,
    inviteId: String,
    entry: MutableState<InvitedEntry?>,
    error: MutableState<String?>,
) {
    // Details load first. The seen update runs afterwards, and its failure is swallowed and never
    // reaches error.
    loadInviteDetails(container, inviteId, entry, error)
    runCatching { ApiRoutes.setInviteStatus(container.api, inviteId, "seen", null) }
}
