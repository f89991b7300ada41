/*
 * Sends an add-track signal request for one sid and suspends until the continuation stored in
 * room.o under that sid is resumed, returning the value it is resumed with. The continuation is
 * stored before the request is sent, so a quick answer cannot arrive before anything is waiting.
 */
package unnamed

class RoomSignalRequestTask(
    val room: io.livekit.android.room.a,
    val sid: String?,
    val name: String?,
    val kind: TrackType?,
    val metadata: String?,
    val requestBuilder: AddTrackRequestBuilder,
    continuation: Continuation?
) : SuspendLambda(1, continuation), Lambda1 {
    /**
     * Marks that the request has gone out, so the resume returns the delivered value instead of
     * sending again.
     */
    var joined: Boolean = false

    override fun invoke(obj: Any?): Any? {
        return RoomSignalRequestTask(room, sid, name, kind, metadata, requestBuilder, obj as Continuation?)
            .invokeSuspend(UnitValue.instance)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (joined) {
            CoroutineUtils.throwOnFailure(obj)
            return obj
        }
        CoroutineUtils.throwOnFailure(obj)
        joined = true
        val cont = CancellableContinuation(1, CoreUtils.intercepted(this))
        cont.initCancellability()
        // The pending continuation is resumed once the answer for this sid arrives.
        synchronized(room.o) {
            room.o.put(sid, cont)
        }
        cont.invokeOnCancellation(PendingCleanup(room, sid, cont, 1.toByte()))
        val client = room.a
        val builder = requestBuilder
        // copyOnWrite runs before every setter, and the requestBuilder passed in is changed in
        // place; a null metadata clears the field so that any metadata already on the builder is
        // not sent.
        builder.copyOnWrite()
        (builder.instance as AddTrackRequest).setSid(sid)
        builder.copyOnWrite()
        (builder.instance as AddTrackRequest).setName(name)
        builder.copyOnWrite()
        (builder.instance as AddTrackRequest).setKind(kind)
        if (metadata != null) {
            builder.copyOnWrite()
            (builder.instance as AddTrackRequest).setMetadata(metadata)
        } else {
            builder.copyOnWrite()
            (builder.instance as AddTrackRequest).clearMetadata()
        }
        builder.copyOnWrite()
        (builder.instance as AddTrackRequest).applyDefaults()
        val signal = SignalRequest.newBuilder()
        signal.copyOnWrite()
        (signal.instance as SignalRequest).setAddTrack(builder.build() as AddTrackRequest)
        client.sendRequest(signal.build() as SignalRequest)
        val q = cont.getResult()
        if (q === suspended) {
            return suspended
        }
        return q
    }
}
