/*
 * A two-argument suspend block that runs makeCall and reports the outcome back across the callback
 * interface. If makeCall suspends, COROUTINE_SUSPENDED is returned and the later resume re-enters
 * invokeSuspend with started already true. A success passes the value to completion. A failure is
 * turned into a UniffiRustCallStatus and sent to callback, and in that case completion is not
 * called.
 */
package io.livekit.uniffi

import java.nio.charset.CodingErrorAction
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.CallbackException
import unnamed.CoroutineFrame
import unnamed.Encodings
import unnamed.ResultChecks
import unnamed.SuspendBlock
import unnamed.TextEncoding

class RustCallSuspendLambda(
    val makeCall: RustBufferReleaseLambda,
    val callback: StatusCallback,
    val completion: ResultCallback,
    frame: CoroutineFrame?,
) : SuspendBlock(2, frame), (Any?, Any?) -> Any? {
    var started = false

    override fun invoke(scope: Any?, frame: Any?): Any? {
        // create returns a fresh instance with the same makeCall, callback and completion, so each
        // invocation has its own started flag.
        return (create(frame as CoroutineFrame, scope) as RustCallSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(frame: CoroutineFrame, value: Any?): CoroutineFrame {
        return RustCallSuspendLambda(makeCall, callback, completion, frame)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val started = this.started
        var value = result
        var failure: Exception? = null
        if (!started) {
            ResultChecks.rethrowIfFailure(value)
            try {
                // started is set before makeCall runs, so a resume after suspension takes the else
                // branch instead of calling makeCall again.
                this.started = true
                // Any exception thrown by makeCall is kept in failure and reported through
                // callback, not thrown to the caller.
                value = makeCall.invoke(this)
            } catch (error: Exception) {
                failure = error
            }
            if (failure == null && value === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            if (!started) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // On resume the result may carry a failure. A failure is reported, and otherwise
                // the result is the value given to completion.
                ResultChecks.rethrowIfFailure(value)
            } catch (error: Exception) {
                failure = error
            }
        }
        if (failure != null) {
            reportFailure(failure)
            return Unit
        }
        completion.invoke(value)
        return Unit
    }

    private fun reportFailure(error: Exception) {
        if (error is CallbackException) {
            // A CallbackException is lowered into a buffer with CallbackErrorConverter, so the
            // other side can rebuild the declared error.
            val callbackDataBuf = ErrorLowering.lower(CallbackErrorConverter.instance, error)
            val status = UniffiRustCallStatus.ByValue().apply {
                // 1: the call failed with the declared error type
                code = 1
                error_buf = callbackDataBuf
            }
            callback.invoke(status)
        } else {
            // Any other exception is sent as its toString() text. REPORT makes the encoder fail on
            // characters it cannot map, instead of replacing them.
            val encoded = TextEncoding.encode(Encodings.charset.newEncoder(), CodingErrorAction.REPORT, error.toString())
            // The buffer is sized to exactly the encoded byte count, so put fills it completely.
            val callbackDataBuf = RustBuffer.allocate(encoded.limit().toLong())
            callbackDataBuf.asByteBuffer()!!.put(encoded)
            val status = UniffiRustCallStatus.ByValue().apply {
                // 2: unexpected failure, the buffer holds the message
                code = 2
                error_buf = callbackDataBuf
            }
            callback.invoke(status)
        }
    }
}
