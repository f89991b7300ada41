/* The room of the LiveKit client replacement (see io/livekit/android/LiveKit.kt). */
package io.livekit.android.room

import android.content.Context
import io.livekit.android.ConnectOptions
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.events.DisconnectReason
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class Room internal constructor(val context: Context, val options: RoomOptions, val overrides: LiveKitOverrides) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED }

    var state: State = State.DISCONNECTED
        private set
    val localParticipant = LocalParticipant(this)
    var remoteParticipants: Map<Participant.Identity, RemoteParticipant> = emptyMap()
        private set
    private val eventFlow = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<RoomEvent> = eventFlow
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var poll: Job? = null
    private var url = ""
    private var token = ""

    /** Joins the room that the token names on the server at url; throws when the server refuses. */
    suspend fun connect(url: String, token: String, options: ConnectOptions = ConnectOptions()) {
        this.url = url.trimEnd('/')
        this.token = token
        state = State.CONNECTING
        val reply = signal("POST", "/rtc/join", JSONObject())
        if (reply == null) {
            state = State.DISCONNECTED
            throw RoomException.ConnectException("Could not connect to the room")
        }
        localParticipant.identity = Participant.Identity(reply.getJSONObject("participant").getString("identity"))
        localParticipant.update(reply.getJSONObject("participant"))
        applyParticipants(reply.getJSONArray("participants"))
        state = State.CONNECTED
        poll = scope.launch {
            while (isActive) {
                delay(POLL_MILLIS)
                val room = signal("GET", "/rtc/room", null)
                // A participant that the server no longer has in the room was removed from it.
                if (room == null) {
                    close(DisconnectReason.PARTICIPANT_REMOVED)
                    break
                }
                applyParticipants(room.getJSONArray("participants"))
            }
        }
    }

    /** Leaves the room; does nothing once it is disconnected. */
    fun disconnect() {
        if (state == State.DISCONNECTED) return
        close(DisconnectReason.CLIENT_INITIATED)
        scope.launch { signal("POST", "/rtc/leave", JSONObject()) }
    }

    fun release() {
        disconnect()
        scope.launch { scope.cancel() }
    }

    private fun close(reason: DisconnectReason) {
        synchronized(this) {
            if (state == State.DISCONNECTED) return
            state = State.DISCONNECTED
        }
        poll?.cancel()
        remoteParticipants = emptyMap()
        eventFlow.tryEmit(RoomEvent.Disconnected(this, reason))
    }

    private fun applyParticipants(list: JSONArray) {
        val before = remoteParticipants
        val after = LinkedHashMap<Participant.Identity, RemoteParticipant>()
        for (index in 0 until list.length()) {
            val info = list.getJSONObject(index)
            val identity = Participant.Identity(info.getString("identity"))
            val participant = before[identity] ?: RemoteParticipant(identity.value)
            val published = participant.trackPublications.keys
            participant.update(info)
            after[identity] = participant
            if (identity !in before) eventFlow.tryEmit(RoomEvent.ParticipantConnected(this, participant))
            else if (participant.trackPublications.keys != published) eventFlow.tryEmit(RoomEvent.TrackPublished(this, participant))
        }
        remoteParticipants = after
        for ((identity, participant) in before) {
            if (identity !in after) eventFlow.tryEmit(RoomEvent.ParticipantDisconnected(this, participant))
        }
    }

    /** One call of the server's API with this room's token; null when it answers with an error or not at all. */
    internal suspend fun signal(method: String, path: String, body: JSONObject?): JSONObject? = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder().url(url + path).header("Authorization", "Bearer $token")
                .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
            http.newCall(request.build()).execute().use { response ->
                if (response.isSuccessful) JSONObject(response.body!!.string()) else null
            }
        }.getOrNull()
    }

    companion object {
        private const val POLL_MILLIS = 500L
        private val http = OkHttpClient()
    }
}

sealed class RoomException(message: String) : Exception(message) {
    class ConnectException(message: String) : RoomException(message)
}
