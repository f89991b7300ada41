/*
 * Suspends a coroutine until the next frame and then runs a callback, acting as the frame-clock
 * element of a coroutine context. Each constructor fixes what target and state hold, and
 * awaitFrame casts them to the matching types, so the pairing in each constructor must stay in
 * step with the branches there. Modes 0 and 1 build a cancellable continuation, register it where
 * a frame will resume it, and attach a cancellation action. Mode 2 first waits on its latch in the
 * same way, then hands the callback and its own continuation to the delegate.
 */
package unnamed

import android.view.Choreographer
import java.util.ArrayList

/**
 * Frame clock element. Mode 0 waits on a [Choreographer], mode 1 registers with a [FrameSource],
 * mode 2 waits for a latch to open and then delegates to another [FrameAwaiter].
 */
public class FrameAwaiter : CoroutineContextElement {
    val mode: Byte
    val target: Any
    val state: Any

    constructor(choreographer: Choreographer, dispatcher: UiDispatcher) {
        mode = 0
        target = choreographer
        state = dispatcher
    }

    constructor(source: FrameSource) {
        mode = 1
        target = source
        state = CallbackRegistry(2.toByte())
    }

    constructor(delegate: FrameAwaiter) {
        mode = 2
        target = delegate
        state = Latch(3.toByte())
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return ElementDefaults.plus(this, context)
    }

    /**
     * Returns COROUTINE_SUSPENDED while waiting, or the value the continuation already holds if it
     * was resumed before getResult ran.
     */
    fun awaitFrame(onFrame: Lambda1, continuation: Continuation): Any? {
        when (mode.toInt()) {
            0 -> {
                val dispatcher = state as UiDispatcher
                val cont = CancellableContinuation(1, CoreUtils.intercepted(continuation))
                cont.initCancellability()
                val callback = FrameResumeCallback(cont, this, onFrame)
                // When the dispatcher drives this same choreographer, the callback joins the
                // dispatcher's shared list so one posted frame callback serves all waiters;
                // frameScheduled, read and set under the lock, limits that post to one until it is
                // cleared.
                if (CoreUtils.areEqual(dispatcher.choreographer, target as Choreographer)) {
                    synchronized(dispatcher.lock) {
                        dispatcher.frameCallbacks.add(callback)
                        if (!dispatcher.frameScheduled) {
                            dispatcher.frameScheduled = true
                            dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                        }
                    }
                    cont.invokeOnCancellation(CancelAction(dispatcher, callback, 1.toByte()))
                } else {
                    (target as Choreographer).postFrameCallback(callback)
                    // A different choreographer gets the callback posted directly, and the cancel
                    // action is bound to this awaiter instead of the dispatcher.
                    cont.invokeOnCancellation(CancelAction(this, callback, 2.toByte()))
                }
                return cont.getResult()
            }

            1 -> {
                val cont = CancellableContinuation(1, CoreUtils.intercepted(continuation))
                cont.initCancellability()
                val registry = state as CallbackRegistry
                val request = FrameRequest()
                request.continuation = cont
                request.onFrame = onFrame
                // The registry ties the request to the source, and the handle it returns is what
                // the cancel action is given.
                val registration = registry.register(request, target as FrameSource)
                cont.invokeOnCancellation(HandleAction(registration, 1.toByte()))
                return cont.getResult()
            }

            else -> {
                // Reuse the continuation when it is being resumed, otherwise start a new one.
                val frame = if (continuation is AwaitFrameContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    // Clearing the sign bit restores the real label; for example, a stored label
                    // of Int.MIN_VALUE + 1 becomes 1.
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    AwaitFrameContinuation(this, continuation)
                }
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val result = frame.result
                var block = onFrame
                // Label 0 is the first entry, 1 a resume after waiting on the latch, and 2 a
                // resume after the delegate suspended.
                when (frame.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val latch = state as Latch
                        frame.savedBlock = block
                        // The label is set to 1 before any suspension so that, when the latch
                        // resumes this frame, execution continues in branch 1 with the saved
                        // block.
                        frame.label = 1
                        // The open flag is read under the latch lock, and an open latch skips
                        // suspension entirely.
                        val open = synchronized(latch.lock) { latch.isOpen }
                        var awaited: Any?
                        if (open) {
                            awaited = UnitValue.instance
                        } else {
                            // Wait until the latch opens.
                            val cont = CancellableContinuation(1, CoreUtils.intercepted(frame))
                            cont.initCancellability()
                            synchronized(latch.lock) {
                                (latch.waiters as ArrayList<Any?>).add(cont)
                            }
                            cont.invokeOnCancellation(CancelAction(latch, cont, 11.toByte()))
                            awaited = cont.getResult()
                            // A result that is not COROUTINE_SUSPENDED means the wait finished at
                            // once, and it is normalised to Unit.
                            if (awaited !== suspended) {
                                awaited = UnitValue.instance
                            }
                        }
                        if (awaited === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        block = frame.savedBlock
                        CoroutineUtils.throwOnFailure(result)
                    }

                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // On a resume after delegating, the delegate's result is returned
                        // unchanged.
                        return result
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val delegate = target as FrameAwaiter
                // The saved block is cleared and label 2 is set before delegating, so the frame
                // keeps no reference to the callback and a later resume returns the delegate's
                // result.
                frame.savedBlock = null
                frame.label = 2
                return delegate.awaitFrame(block, frame)
            }
        }
    }

    override fun get(key: CoroutineContextKey): CoroutineContextElement? {
        return ElementDefaults.get(this, key)
    }

    override fun getKey(): CoroutineContextKey = ContextKeys.frameClock

    override fun fold(operation: Lambda2, initial: Any?): Any? {
        // The operation is applied to this single element only.
        return operation.invoke(initial, this)
    }

    override fun minusKey(key: CoroutineContextKey): CoroutineContext {
        return ElementDefaults.minusKey(this, key)
    }
}
