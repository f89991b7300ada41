/* Participants and tracks of the LiveKit client replacement (see io/livekit/android/LiveKit.kt). */
package io.livekit.android.room.participant

import io.livekit.android.room.Room
import io.livekit.android.room.track.AudioTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.track.VideoTrack

import org.json.JSONObject

open class Participant(identity: String) {
    data class Identity(val value: String)

    var identity: Identity? = Identity(identity)
        internal set
    var name: String? = null
        internal set
    var metadata: String? = null
        internal set
    var trackPublications: Map<String, TrackPublication> = emptyMap()
        internal set

    /** Takes the server's view of the participant: its name, metadata and published tracks. */
    internal fun update(info: JSONObject) {
        name = info.optString("name")
        metadata = info.optString("metadata").ifEmpty { null }
        val tracks = info.optJSONArray("tracks")
        trackPublications = (0 until (tracks?.length() ?: 0)).associate { index ->
            val track = tracks!!.getJSONObject(index)
            val sid = track.getString("sid")
            val source = when (track.optString("source")) {
                "camera" -> Track.Source.CAMERA
                "microphone" -> Track.Source.MICROPHONE
                "screen_share" -> Track.Source.SCREEN_SHARE
                else -> Track.Source.UNKNOWN
            }
            sid to TrackPublication(sid, source, if (track.optString("kind") == "audio") AudioTrack(sid) else VideoTrack(sid))
        }
    }
}

class RemoteParticipant(identity: String) : Participant(identity)

class LocalParticipant internal constructor(private val room: Room) : Participant("") {
    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean = publish("microphone", enabled)

    suspend fun setCameraEnabled(enabled: Boolean): Boolean = publish("camera", enabled)

    /** Publishes (or unpublishes) the source's track; false when the room is not connected. */
    private suspend fun publish(source: String, enabled: Boolean): Boolean {
        val reply = room.signal("POST", "/rtc/tracks", JSONObject().put("source", source).put("enabled", enabled))
            ?: return false
        update(reply.getJSONObject("participant"))
        return true
    }
}

