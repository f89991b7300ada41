/*
 * Implements a FlowCollector whose behaviour on each emitted value is chosen by the kind byte,
 * while payload, scope and extra hold that kind's state and are cast back on every emit. The
 * secondary constructors build kinds 4 and 5 by placing their arguments into those three slots in
 * a fixed order.
 */
package unnamed

import java.util.LinkedHashSet
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EventRouter(val payload: Any?, val scope: Any?, val extra: Any?, val kind: Byte) : FlowCollector<Any?> {

    /**
     * The argument order matters: the publication reference becomes payload and the room becomes
     * scope, matching the casts in the kind-4 branch.
     */
    constructor(room: RoomSession, publication: Ref.ObjectRef<Any?>, settings: AudioPublishSettings) :
        this(publication, room, settings, 4)

    /**
     * Kind 5 stores the context as payload and the result of countContextElements as scope, and
     * both reach emitInContext together with an EmitBlock wrapping downstream.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(emitContext, countContextElements(emitContext), EmitBlock(downstream, null, 11), 5)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Cancels the running collection and restarts it with the latest value.
            0.toByte() -> {
                val previous = payload as Ref.ObjectRef<Any?>
                val running = previous.element as Job?
                if (running != null) {
                    // Joining after the cancel means the previous run has completed before the new
                    // launch, so the old and new transform blocks do not run side by side.
                    running.cancel(SupersededException())
                    running.join()
                }
                val collectScope = scope as CoroutineScope
                // UNDISPATCHED runs the new block on the current thread until its first
                // suspension, and the stored job is what the next value cancels.
                previous.element = collectScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestTransformBlock(extra as suspend (Any?) -> Unit, value, collectScope, null, 1)
                )
            }
            // Recomputes the flag from the stored predicate while enabled.
            1.toByte() -> {
                val enabled = value as Boolean
                val toggle = scope as ToggleContext
                (payload as FlagState).value = if (enabled) {
                    ((extra as ValueState).value as (Any?, Any?) -> Boolean)(toggle.source.current(), toggle.selection.value)
                } else {
                    false
                }
            }
            // Drops values until the predicate first fails, then forwards everything.
            3.toByte() -> {
                val downstream = scope as FlowCollector<Any?>
                val matched = payload as Ref.BooleanRef
                // Once matched is set it stays true, so predicate results true, false, true for
                // values 1, 2, 3 drop 1 and forward both 2 and 3.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(extra as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            // Sends the updated audio feature set of the published track.
            4.toByte() -> {
                val features = value as Set<AudioFeature>
                val room = scope as RoomSession
                // The sid is read on every emit, so the reference must already hold a
                // PublishedTrack when the first value arrives.
                val trackSid = ((payload as Ref.ObjectRef<*>).element as PublishedTrack).sid
                val settings = extra as AudioPublishSettings
                val extraFeatures = LinkedHashSet<AudioFeature>()
                if (!settings.dtx) {
                    extraFeatures.add(AudioFeature.TF_NO_DTX)
                }
                if (settings.preconnectBuffer) {
                    extraFeatures.add(AudioFeature.TF_PRECONNECT_BUFFER)
                }
                // A set union, so with dtx off a TF_NO_DTX that is already in features appears
                // only once in the update.
                val merged = features + extraFeatures
                val signal = room.engine.a
                val update = AudioTrackUpdate.newBuilder()
                    .setTrackSid(trackSid)
                    .addAllFeatures(merged)
                    .build()
                signal.send(SignalMessage.newBuilder().setAudioTrackUpdate(update).build())
            }
            // Emits downstream within the captured context.
            else -> emitInContext(payload as CoroutineContext, value, scope, extra as EmitBlock)
        }
    }
}
