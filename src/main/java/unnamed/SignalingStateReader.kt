package unnamed

import io.livekit.android.room.a
import kotlinx.coroutines.CoroutineScope
import livekit.org.webrtc.PeerConnection

// Reads the signaling state of the room's peer connection, or null when there is none.
internal fun signalingStateReader(room: a): suspend CoroutineScope.() -> PeerConnection.SignalingState? = {
    room.y?.h()
}
