/*
 * Builds the room's y and z and its data channels under a lock, with a check before and after the
 * lock is taken. Inside the lock, the settings are copied into u, a configuration is built, y and
 * z are replaced, handlers are chosen by mode, and three data channels are created on y.
 */
package unnamed

import io.livekit.android.room.a
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import livekit.org.webrtc.DataChannel

class RoomConnector(
    private val room2: a,
    private val options: RoomOptions,
    private val audioOptions: AudioOptions
) {
    suspend fun connect(scope: CoroutineScope) {
        scope.ensureActive()
        // Returns early without locking when both are already set.
        if (room2.y != null && room2.z != null) return

        val latch = room2.O
        latch.lock()
        try {
            scope.ensureActive()
            // Both transports may have been set up while waiting for the lock
            if (room2.y != null && room2.z != null) return

            val srcOpts = options
            // u becomes null when the options carry no settings.
            room2.u = if (srcOpts.hasSettings()) srcOpts.settings().value() else null

            val rtcConfig = a.l(ConnectOptions(srcOpts), audioOptions)

            // Any earlier instance is closed before it is replaced.
            room2.y?.close()
            val factory = room2.b as RtcFactoryImpl
            room2.y = factory.create(rtcConfig, room2.w, room2.w)

            room2.z?.close()
            room2.z = factory.create(rtcConfig, room2.x, null)

            val roomListener = RoomListener(room2)
            // In dual mode x gets two handlers and w gets its own handler. Otherwise only w gets
            // the shared listener.
            if (options.isDualMode()) {
                room2.x.primaryHandler = MediaStateHandler(room2)
                room2.x.stateHandler = roomListener
                room2.w.stateHandler = PeerConnectionStateHandler(room2)
            } else {
                room2.w.stateHandler = roomListener
            }

            // Each ensureActive throws if the scope was cancelled.
            scope.ensureActive()
            val reliableCreator = ReliableDataChannelCreator(
                DataChannel.Init().apply { a = true },
                room2,
                null
            )
            room2.A = room2.y?.execute(reliableCreator)

            scope.ensureActive()
            val lossyCreator = LossyDataChannelCreator(
                DataChannel.Init().apply {
                    a = false
                    b = 0
                },
                room2,
                null
            )
            room2.B = room2.y?.execute(lossyCreator)

            scope.ensureActive()
            val fastCreator = DataChannelCreator(
                DataChannel.Init().apply {
                    a = false
                    b = 0
                },
                room2,
                null
            )
            room2.y?.execute(fastCreator)
        } finally {
            // Runs on every exit, including the early return and cancellation.
            latch.unlock(null)
        }
    }
}
