/*
 * Replacement for LiveKit's Android client (io.livekit:livekit-android). The registry serves its
 * 2.8.1, but it can't run here: its WebRTC (io.github.webrtc-sdk:android-prefixed) is a native
 * library built for Android's C library, which Robolectric's JVM cannot load. This replacement
 * has the members that the app's RoomManager calls, under the client's own names. A room
 * joins the LiveKit server stand-in (stubs/livekit_server.py) at the address and with the token
 * that the app's backend hands out, publishes the local camera and microphone there and keeps the
 * room's other participants and their tracks, read from the server every half second (where the
 * real client's signalling pushes them). No media flows: a track is its publication alone.
 */
package io.livekit.android

import android.content.Context
import android.media.AudioAttributes
import io.livekit.android.room.Room

object LiveKit {
    fun create(
        appContext: Context,
        options: RoomOptions = RoomOptions(),
        overrides: LiveKitOverrides = LiveKitOverrides(),
    ): Room = Room(appContext, options, overrides)
}

data class RoomOptions(val adaptiveStream: Boolean = false, val dynacast: Boolean = false)

data class LiveKitOverrides(val audioOptions: AudioOptions? = null)

data class AudioOptions(val audioOutputType: AudioType? = null)

sealed class AudioType {
    /** The audio manager's mode, the playback's attributes and its stream type. */
    data class CustomAudioType(val audioMode: Int, val audioAttributes: AudioAttributes, val audioStreamType: Int) : AudioType()
}

data class ConnectOptions(val autoSubscribe: Boolean = true)
