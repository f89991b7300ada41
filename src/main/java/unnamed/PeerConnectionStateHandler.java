/*
 * One-argument LiveKit callback that watches peer connection states and calls n() on the room for
 * two of them. Every call returns Unit.
 */
package unnamed;

import livekit.org.webrtc.PeerConnection;

public final class PeerConnectionStateHandler extends Lambda implements Action {
    public final io.livekit.android.room.a $room;

    public PeerConnectionStateHandler(io.livekit.android.room.a room) {
        super(1);
        this.$room = room;
    }

    @Override
    public final Object invoke(Object obj) {
        PeerConnection.PeerConnectionState state = (PeerConnection.PeerConnectionState) obj;
        state.getClass();
        // Ordinals 4 and 5 call n() on the room and then fall through to the shared return. Every
        // other state returns without acting.
        switch (state.ordinal()) {
            case 4:
            case 5:
                this.$room.n();
            default:
                return Unit.INSTANCE;
        }
    }
}
