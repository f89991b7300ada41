/*
 * Runs one of fourteen numbered suspend bodies or a default body, chosen by a byte index. Each
 * body reads the three captures by position and casts them to the types it needs. The caller
 * builds the object with the index and captures, then calls run with the receiver. Bodies 5, 6, 7,
 * 9, 10 and 12 cast that receiver to their own scope type, and the rest ignore it. A wrong index
 * or capture order only shows up as a ClassCastException at the first cast.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.util.Log
import com.braviza.everycord.capture.CaptureService
import java.io.File

/**
 * Suspend bodies selected by [caseIndex]. [firstCapture], [secondCapture] and [thirdCapture]
 * are the values captured by the body; the receiver it runs on is passed to [run].
 */
internal class CaptureCoroutine(
    private val caseIndex: Byte,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
) {
    // Case 8 as VideoEditorViewModel makes it: the editor and its continuation.
    constructor(editor: VideoEditorViewModel, continuation: kotlin.coroutines.Continuation<*>?, caseIndex: Byte) :
        this(caseIndex, editor, continuation, null)

    /**
     * Any index outside 0 to 13 falls to the default polling loop rather than failing. The
     * receiver is cast here, before the body starts, so a mismatched receiver fails at once.
     */
    suspend fun run(scope: Any?): Any? =
        when (caseIndex.toInt()) {
            0 -> runCase0()
            1 -> runCase1()
            2 -> runCase2()
            3 -> runCase3()
            4 -> runCase4()
            5 -> runCase5(scope as cc1)
            6 -> runCase6(scope as cc1)
            7 -> runCase7(scope as so2)
            8 -> runCase8()
            9 -> runCase9(scope as cc1)
            10 -> runCase10(scope as yp5)
            11 -> runCase11()
            12 -> runCase12(scope as cc1)
            13 -> runCase13()
            else -> runDefault()
        }

    private suspend fun runCase0() {
        val owner = firstCapture as pf
        val keys = owner.k
        // Returns without work when i is null. Otherwise each item taken from the iterator is
        // passed to c, and its a is passed to f of k in a finally block, so that step runs even
        // when c throws.
        val channel = owner.i ?: return
        val iterator = w90(channel)
        while (iterator.b()) {
            val item = iterator.c() as pk4
            try {
                owner.c(item)
            } finally {
                keys.f(item.a)
            }
        }
    }

    private suspend fun runCase1() {
        val request = firstCapture as rq
        val painter = secondCapture as xq
        val loader = painter.o0
        // With a loader present, the result comes from it, built from request.b with the flag
        // true. Otherwise request.a produces the result from options built with the flag false,
        // and each result kind is wrapped before being passed to m.
        if (loader != null) {
            painter.m(loader.a(request.a, painter.l(request.b, true)) as wq)
        } else {
            val options = painter.l(request.b, false)
            val result = request.a.b(options) as ne3
            painter.m(
                when (result) {
                    is t87 ->
                        vq(
                            bh4.s(result.a, result.b.a),
                            result,
                        )
                    is fd2 ->
                        tq(
                            (result.a?.let { bh4.s(it, result.b.a) }),
                            result,
                        )
                },
            )
        }
    }

    private suspend fun runCase2() {
        val h0 = secondCapture as rt4
        val i0 = firstCapture as yn7
        try {
            h0.h(true)
            i0.c(yt4.PreventUserInput)
        } finally {
            // This finally runs even if h or c throws or the coroutine is cancelled, so the
            // follow-up call on h0 happens whenever i0.b() reports true.
            if (i0.b()) {
                cd.o(h0, e40(i0, null, 1))
            }
        }
    }

    private suspend fun runCase3() {
        val backend = firstCapture as jd0
        // Only the read of g is done under the lock on f. Each camera in it is then awaited in
        // turn.
        val cameras = synchronized(backend.f) {
            backend.g
        }
        for (element in cameras) {
            val camera = element as vd0
            Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $camera")
            val closed = camera.a()
            // A camera that fails to report closure is only logged, and the loop carries on with
            // the rest.
            if (!closed) {
                Log.w("CXCP", "Failed to await closure from $camera!")
            }
        }
        Log.d("CXCP", "Camera2Backend#shutdownAsync: Closing all cameras (if any)")
        val controller = backend.d
        (controller.a.a.h as k21).a0(Unit)
        val request = g66()
        val done = request.a
        // If submitting the request returns an hq0 result, done is completed here, so the wait
        // below still finishes.
        if ((controller.e.e0 as ca0).b(request) is hq0) {
            Log.e("CXCP", "Camera close all request failed!")
            done.a0(Unit)
        }
        // Suspends until done completes. The failure branch above completes it itself.
        done.v()
    }

    // The giveaway's poll, moved to LiveGiveaway.kt (pollCurrentGiveaway).
    @Suppress("UNCHECKED_CAST")
    private suspend fun runCase4(): Nothing =
        pollCurrentGiveaway(secondCapture as AppContainer, firstCapture as androidx.compose.runtime.MutableState<Giveaway?>)

    private suspend fun runCase5(scope: cc1) {
        val captureService = secondCapture as CaptureService
        val currentMinecraftUsername = firstCapture as String
        // Waits 10 seconds before the first check, then repeats every 30 seconds while the scope
        // stays active. A failed request yields null and only skips that round.
        t36.q(10_000L)
        while (qc8.L(scope)) {
            val summary =
                runCatching {
                    captureService.f().d.q(
                        "/v1/me/summary",
                        bj4.Companion.serializer(),
                        ol.REQUIRED,
                    ) as bj4?
                }.getOrNull()
            val profile = summary?.a
            // The state is updated only when the returned profile's a equals the captured
            // username. A summary for any other name is ignored.
            if (profile != null && profile.a == currentMinecraftUsername) {
                val state = mm0.a
                // Retry until the copy is stored against an unchanged value.
                while (true) {
                    val value = state.value
                    val updated =
                        ro0.a(
                            value as ro0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            false,
                            profile.b,
                            2047,
                        )
                    if (state.i(value, updated)) {
                        break
                    }
                }
            }
            t36.q(30_000L)
        }
    }

    private suspend fun runCase6(scope: cc1) {
        val captureService = firstCapture as CaptureService
        while (qc8.L(scope)) {
            // Either id may be null, and the report is sent when at least one is present. Any
            // failure is swallowed by runCatching, and the loop sleeps 1,800,000 ms, that is 30
            // minutes, between rounds.
            val streamId = xb8.a.m(captureService) as Int?
            val otherId = lu4.U(go1.Z, b7(2, null, 9)) as Int?
            if (streamId != null || otherId != null) {
                runCatching {
                    val http = captureService.f().d
                    l7.M(
                        http,
                        streamId,
                        otherId,
                    )
                }
            }
            t36.q(1_800_000L)
        }
    }

    private suspend fun runCase7(collector: so2) {
        val store = firstCapture as fj1
        val current = lu4.U(store.Z.y(), xi1(store, null, 1)) as a47
        // The first value decides the path. nh1 emits its b once before the update flow is built,
        // gm2 ends collection quietly, and pu7 and e06 end it with an exception.
        when (current) {
            is nh1 -> collector.j(current.b)
            is pu7 -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
            )
            is e06 -> throw current.b
            is gm2 -> return
        }
        val stateFlow = store.h0.Y as h47
        val source = yo2(s6(store, null, 9), stateFlow, 1)
        val filtered = dp2(source, b7(2, null, 4), 1)
        val combined = dp2(filtered, im(current, null, 8), 0)
        val mapped = ti1(combined, 0)
        val updates = yo2(mapped, ri1(store, null), 0)
        // A collector of type wk7 stops here by throwing its X, so the update flow is never
        // collected into it.
        if (collector is wk7) {
            throw collector.X
        }
        updates.a(collector)
    }

    // The editor's opening of its recording, moved to EditorOpening.kt (openRecording).
    private suspend fun runCase8() = openRecording(firstCapture as VideoEditorViewModel)

    private suspend fun runCase9(scope: cc1): Any? {
        val block = firstCapture as suspend (cc1) -> Any?
        val threadGuard = secondCapture as sz5

        // When a() reports true, the body returns null without running block.
        if (threadGuard.a()) return null

        val currentThread = Thread.currentThread()
        // Runs block directly when d77.b0 matches the current thread's name against LK_RTC_THREAD
        // with false. Otherwise it starts the work through lu4.g with tz5.b and suspends on v()
        // for the result.
        return if (d77.b0(currentThread.name, "LK_RTC_THREAD", false)) {
            block(scope)
        } else {
            lu4.g(scope, tz5.b, null, ry5(threadGuard, block, null, 2), 2).v()
        }
    }

    private suspend fun runCase10(producer: yp5) {
        val downstream = firstCapture as ro2
        val context = secondCapture as tb1
        // When the context equals cb2.X, the producer is handed to downstream in the current
        // context. Any other context gets the work run through lu4.U on that context.
        if (context == cb2.X) {
            downstream.a(
                lx6(
                    producer,
                    0,
                ),
            )
        } else {
            lu4.U(
                context,
                vb6(
                    downstream,
                    producer,
                    null,
                    8,
                ),
            )
        }
    }

    private suspend fun runCase11() {
        val items = thirdCapture as nx6
        // An empty list returns before anything is touched. Otherwise the list state gets the last
        // index, size minus one, so 5 items give index 4.
        if (items.isEmpty()) return
        val listState = secondCapture as my3
        listState.f(items.size - 1)
        val d = (firstCapture as qn).d
        // Reads b from the item that zy0.G0 returns for the list, then passes it with d to vl3.n1.
        val b = (zy0.G0(items) as p97).b
        vl3.n1(b, d)
    }

    private suspend fun runCase12(scope: cc1) {
        val block = firstCapture as suspend (cc1) -> Any?
        (secondCapture as zo3).o()
        block(scope)
    }

    private suspend fun runCase13() {
        val target = secondCapture as tg7
        // r0 and s0 are both optional. s0's c runs in finally, so it is called even when a throws,
        // while r0's c is skipped when r0 is null.
        try {
            target.r0?.c()
            (firstCapture as ng7).a(target)
        } finally {
            target.s0?.c()
        }
    }

    private suspend fun runDefault(): Nothing {
        val context = thirdCapture as Context
        val key = secondCapture as String
        val state = firstCapture as qt4
        // Polls with a 10 second pause and has no exit. A null result leaves the state's earlier
        // value in place, so the loop ends only through cancellation or an exception.
        while (true) {
            val result = xb8.a.h(context, key) as mb8?
            if (result != null) {
                state.value = result
            }
            t36.q(10_000L)
        }
    }
}
