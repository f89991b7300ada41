/* Room events of the LiveKit client replacement (see io/livekit/android/LiveKit.kt). */
package io.livekit.android.events

import io.livekit.android.room.Room
import io.livekit.android.room.participant.RemoteParticipant

enum class DisconnectReason { CLIENT_INITIATED, PARTICIPANT_REMOVED }

sealed class RoomEvent(val room: Room) {
    class ParticipantConnected(room: Room, val participant: RemoteParticipant) : RoomEvent(room)
    class ParticipantDisconnected(room: Room, val participant: RemoteParticipant) : RoomEvent(room)
    class TrackPublished(room: Room, val participant: RemoteParticipant) : RoomEvent(room)
    class Disconnected(room: Room, val reason: DisconnectReason) : RoomEvent(room)
}
