/*
 * Keeps at most one LiveKit room open and publishes its id and remote participants as Compose
 * state. connect gets a url and token from the API, creates and joins the room, sets the local
 * microphone and camera, then starts a coroutine that follows room events and refreshes the
 * participant list. disconnect cancels that coroutine, releases the room and clears both states.
 * It runs before each new connection, on any connect failure, and when the current room reports it
 * was disconnected.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes

import androidx.compose.runtime.mutableStateOf

import io.livekit.android.AudioOptions
import io.livekit.android.AudioType
import io.livekit.android.ConnectOptions
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.room.Room
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.track.VideoTrack

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object RoomManager {
    @JvmField
    val scope = CoroutineScope(Job() + Dispatchers.Main)

    @JvmField
    val participantsState =
        mutableStateOf(listOf<ParticipantEntry>())

    @JvmField
    val roomNameState = mutableStateOf(null as String?)

    @JvmField
    var room: Room? = null

    /**
     * The same state object as roomNameState under a second name, so writes through either are
     * seen by both.
     */
    @JvmField
    val roomName = roomNameState

    @JvmField
    var connectJob: Job? = null

    /**
     * The same state object as participantsState.
     */
    @JvmField
    val participants = participantsState

    /**
     * The follower job is cancelled before the room is released. State is cleared even when no
     * room exists, so repeated calls end in the same empty state.
     */
    fun disconnect() {
        val job = this.connectJob
        job?.cancel()
        room?.disconnect()
        val current = room
        if (current != null) {
            current.disconnect()
            current.release()
        }
        room = null
        roomNameState.value = null
        participantsState.value = listOf<ParticipantEntry>()
    }

    fun updateParticipants() {
        // With no room, the list is left as it is.
        val session = room ?: return
        val entries = session.remoteParticipants.values.map { participant ->
            // The display name is read from the participant's JSON metadata when present.
            val displayName = runCatching {
                val json = Json
                val metadata =
                    participant.metadata ?: "{}"
                val element =
                    json.parseToJsonElement(metadata).jsonObject.get("displayName")
                if (element != null) {
                    (element as JsonPrimitive).content
                } else {
                    null
                }
            }.getOrNull()
            var name: String? = displayName
            // Falls back to the participant's name, then to an empty string, so every entry has a
            // non-null name.
            if (name == null) {
                name = participant.name ?: ""
            }
            val identity = participant.identity?.value
            val identityText: String = if (identity != null) {
                identity
            } else {
                ""
            }
            // Only the first publication is checked; if its track is null or not video, the entry
            // has no track.
            val track = participant.trackPublications.values.firstOrNull()?.track as? VideoTrack
            ParticipantEntry(identityText, name, track)
        }
        // The whole list is replaced, so observers see one new value per refresh.
        participantsState.value = entries
    }

    /**
     * Returns null on success or when already in this room; otherwise it returns a message for the
     * user.
     */
    suspend fun connect(
        context: Context,
        api: ApiClient,
        roomId: String,
        cameraEnabled: Boolean,
        microphoneEnabled: Boolean
    ): Serializable? {
        // The same room id with a live room is a no-op, and any other room is closed first.
        if (roomNameState.value == roomId && room != null) return null
        disconnect()
        try {
            val js = api.createLiveRoom(roomId)
            // A missing url or token throws here and ends in the catch below with the generic
            // message.
            val url = js["url"]!!
            val urlContent = url.jsonPrimitive.content
            val token = js["token"]!!
            val tokenContent = token.jsonPrimitive.content
            val appContext = context.applicationContext
            val options = RoomOptions(true, true)
            val attributes = AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(0)
                .build()
            val audioConfig = AudioOptions(AudioType.CustomAudioType(0, attributes, 3))
            val session = LiveKit.create(appContext, options, LiveKitOverrides(audioConfig))
            // The room is kept before connecting, so a failure's disconnect below releases it and
            // clears it; its id is stored only after connecting succeeds.
            room = session
            val connectOptions = ConnectOptions()
            session.connect(urlContent, tokenContent, connectOptions)
            roomNameState.value = roomId
            session.localParticipant.setMicrophoneEnabled(microphoneEnabled)
            session.localParticipant.setCameraEnabled(cameraEnabled)
            // The follower runs on the main-thread scope until disconnect cancels it.
            connectJob = scope.launch { followRoom(session) }
            updateParticipants()
            return null
        } catch (e: Throwable) {
            disconnect()
            val message = e.message
            // Only an ApiException's message reaches the user; other errors, or an ApiException
            // without a message, give the fixed text.
            val msg = if (e is ApiException) message else null
            return if (msg != null) msg else "Couldn't join the co-host room. Check your connection and try again."
        }
    }

    suspend fun setMicrophoneEnabled(enabled: Boolean): Any {
        // Errors are swallowed and a missing room does nothing; the result is Unit either way.
        runCatching {
            val session = room ?: return@runCatching null
            val participant = session.localParticipant ?: return@runCatching null
            participant.setMicrophoneEnabled(enabled)
        }
        return Unit
    }

    suspend fun setCameraEnabled(enabled: Boolean): Any {
        runCatching {
            val session = room ?: return@runCatching null
            val participant = session.localParticipant ?: return@runCatching null
            participant.setCameraEnabled(enabled)
        }
        updateParticipants()
        return Unit
    }

    /**
     * The room's events, followed while it is open (CoroutineTask kind 18, which the first commit
     * lacks): a participant's coming, going or publishing refreshes the list, and a room that the
     * server ended (a removed co-host's) is torn down.
     */
    private suspend fun followRoom(session: Room) {
        session.events.collect { event ->
            if (event is RoomEvent.Disconnected) {
                // Only the current room is torn down, so a late Disconnected from a replaced room
                // leaves the new one open.
                if (room === session) disconnect()
            } else {
                updateParticipants()
            }
        }
    }
}
