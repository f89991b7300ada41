package unnamed

import io.livekit.android.room.track.VideoTrack

/** A remote participant of the co-host room as RoomManager lists it: identity, shown name, first track. */
data class ParticipantEntry(
    @JvmField val identity: String,
    override val name: String,
    @JvmField val track: VideoTrack?,
) : Participant
