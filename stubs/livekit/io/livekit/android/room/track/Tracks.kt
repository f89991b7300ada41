/* Tracks of the LiveKit client replacement (see io/livekit/android/LiveKit.kt). */
package io.livekit.android.room.track

class TrackPublication(val sid: String, val source: Track.Source, val track: Track?)

abstract class Track(val sid: String, val kind: Kind) {
    enum class Kind { AUDIO, VIDEO }
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, UNKNOWN }
}

class VideoTrack(sid: String) : Track(sid, Kind.VIDEO)

class AudioTrack(sid: String) : Track(sid, Kind.AUDIO)
