/*
 * Coroutine body that, on its first run, wraps a press event according to mode and hands it to the
 * owner's collector, suspending if the collector does. On resumption it only rethrows a failure
 * and finishes. With no collector nothing is emitted.
 */
package unnamed

class FlowEmitTask(
    val owner: EmitterOwner,
    val emitter: PressEvent,
    continuation: Continuation,
    val mode: Byte
) : SuspendLambda(2, continuation), Lambda2 {
    /**
     * Set before emit so that the resume after a suspended emit takes the early-return path
     * instead of emitting a second time.
     */
    var emitted: Boolean = false

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val scope = obj as CoroutineScope?
        return (create(obj2 as Continuation, scope) as FlowEmitTask).invokeSuspend(UnitValue.instance)
    }

    override fun create(continuation: Continuation, value: Any?): Continuation =
        FlowEmitTask(owner, emitter, continuation, mode)

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (emitted) {
            CoroutineUtils.throwOnFailure(obj)
            return UnitValue.instance
        }
        CoroutineUtils.throwOnFailure(obj)
        val collector = owner.collector
        return if (collector == null) {
            UnitValue.instance
        } else {
            // Modes 0 and 1 emit a release, mode 2 the event itself, any other a cancel.
            val event: Any = when (mode.toInt()) {
                0, 1 -> ReleaseEvent(emitter)
                2 -> emitter
                else -> CancelEvent(emitter)
            }
            emitted = true
            if (collector.emit(event, this) === suspended) {
                return suspended
            }
            UnitValue.instance
        }
    }
}
