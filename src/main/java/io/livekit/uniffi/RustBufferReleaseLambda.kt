/*
 * A one-argument suspend block that releases a RustBuffer through BufferReleaser.instance the
 * first time it runs. The started flag separates that first run from a later resume, where only a
 * failure in the result is rethrown.
 */
package io.livekit.uniffi

import unnamed.CallOwner
import unnamed.CoroutineFrame
import unnamed.ResultChecks
import unnamed.SuspendBlock

class RustBufferReleaseLambda(owner: CallOwner?, val buffer: RustBuffer.ByValue, frame: CoroutineFrame?) :
    SuspendBlock(1, frame), (Any?) -> Any? {
    var started = false

    override fun invoke(frame: Any?): Any? {
        // Each invoke builds a new instance bound to the given frame, so started begins as false
        // and the buffer is released once per invocation.
        return RustBufferReleaseLambda(null, buffer, frame as CoroutineFrame).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val started = this.started
        if (started) {
            if (started) {
                ResultChecks.rethrowIfFailure(result)
                return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.rethrowIfFailure(result)
        // The release happens before started is set. If release throws, the flag stays false.
        BufferReleaser.instance.release(buffer)
        this.started = true
        return Unit
    }
}
