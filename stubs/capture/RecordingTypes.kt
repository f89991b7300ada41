// Stand-in for the screen-streaming library that the app calls as StreamEngine (an RTMP/record
// engine no registry here serves): its codec choice, recorded tracks, recorder states and the
// recorder's listener. Only the members the app calls.
package unnamed

/** The video codecs the engine knows; the MP4 muxer takes H.264 and H.265 only. */
enum class CodecChoice(@JvmField val mime: String) {
    H264("video/avc"),
    H265("video/hevc"),
    VP8("video/x-vnd.on2.vp8"),
    VP9("video/x-vnd.on2.vp9"),
}

/** Which tracks a recording writes. */
enum class RecordedTracks { ALL, VIDEO, AUDIO }

/** Where a recording stands: started (waiting for its tracks' formats), recording, stopped. */
enum class RecorderState { STOPPED, STARTED, RECORDING }

/** Told of each change of a recording's state. */
open class RecordingCallbacks {
    @Volatile
    var last: RecorderState = RecorderState.STOPPED

    open fun onStatusChange(state: RecorderState) {
        last = state
    }
}

/** Hands the recorder's state changes on to its listener. */
class RecordStatusRelay(private val listener: RecordingCallbacks) {
    fun report(state: RecorderState) = listener.onStatusChange(state)
}

/** Resources that captures share; the stand-in's frame pattern, dropped when a capture ends. */
object SharedCaptureResources {
    @Volatile
    var frameCounter = 0L

    fun release() {
        frameCounter = 0L
    }
}
