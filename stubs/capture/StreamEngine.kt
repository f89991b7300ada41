// Stand-in for the screen-streaming library's engine that the app calls as StreamEngine (an
// RTMP/record engine no registry here serves). It does the engine's recording work: it encodes the
// screen input's frames and the audio input's samples through MediaCodec (Robolectric's
// ShadowMediaCodec under the tests) and writes the MP4 through MediaMuxer (under the tests, the
// device's muxer stand-in stubs/device/DeviceMuxer.kt, which writes a real MP4 through Media3's). A live connection publishes the same encoded samples over RTMP (RtmpPublisher) to its
// destination's url, in the background, and tries a lost connection again while it has retries
// left. Only the members the app calls.
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class StreamEngine(
    val context: Context,
    callbacks: Array<DestinationCallback>,
    val screenInput: ScreenInput,
    val audioInput: AudioInput,
) {
    class FpsLimiter {
        var enabled = false
        var fps = 30
    }

    class RenderClock {
        var intervalNanos = 100_000_000L
    }

    class FrameThrottle {
        var enabled = false
        var frameIntervalNanos = 0L
    }

    /** The renderer's frame pacing and its queue of filter changes. */
    class GlRenderer {
        val fpsLimiter = FpsLimiter()
        val renderClock = RenderClock()
        val frameThrottle = FrameThrottle()
        val filterQueue = ConcurrentLinkedQueue<FilterAction>()
    }

    class VideoEncoder {
        @Volatile
        var running = false
        var bitrate = 0
        lateinit var codec: MediaCodec
        val tag = "VideoEncoder"
        var rotation = 0
        var width = 0
        var height = 0
        var fps = 30
        var format: MediaFormat? = null
    }

    class ConnectionSettings {
        var width = 0
        var height = 0
        var fps = 0
    }

    /**
     * One destination's connection. It connects in the background and tells its callback, on the
     * main thread, that it connects, sends, or failed; a lost connection is tried again a
     * second later while retries are left (each success gives them all back), then it has failed.
     * As the library's connection does, it also reports, on the main thread, each second the
     * bitrate it sent and each loss, to the app's adaptive bitrate (BitrateReportTask), which
     * reads the callback as this connection's payload.
     */
    inner class StreamConnection(@JvmField val payload: DestinationCallback) {
        private var sentBytes = 0L
        @Volatile
        private var windowStart = 0L
        var retries = 0
        var retriesLeft = 0
        @Volatile
        var streaming = false
        val settings = ConnectionSettings()
        @Volatile
        private var publisher: RtmpPublisher? = null
        private val main = Handler(Looper.getMainLooper())

        fun connect(url: String, isRetry: Boolean) {
            streaming = true
            if (!isRetry) retriesLeft = retries
            main.post { payload.onConnectionStarted() }
            thread(name = "rtmp") { publish(url) }
        }

        private fun publish(url: String) {
            val opened = try {
                RtmpPublisher(url).also {
                    it.open(settings.width, settings.height, settings.fps, videoEncoder.bitrate)
                    sendConfig(it)
                }
            } catch (e: Exception) {
                return lost(url, e.message ?: "Couldn't connect")
            }
            if (!streaming) return opened.close()
            publisher = opened
            retriesLeft = retries
            main.post { if (streaming) payload.onConnectionSuccess() }
            requestKeyframe()
            val reason = opened.awaitClose()
            publisher = null
            lost(url, reason)
        }

        private fun report(action: DisplayEvent.Action, value: Long) {
            main.post { BitrateReportTask(this, DisplayEvent(action, value)).run() }
        }

        private fun lost(url: String, reason: String) {
            if (!streaming) return
            windowStart = 0L
            report(DisplayEvent.Action.LOST, 0L)
            if (retriesLeft > 0) {
                retriesLeft--
                Thread.sleep(1000)
                if (streaming) connect(url, true)
            } else {
                streaming = false
                main.post { payload.onConnectionFailed(reason) }
            }
        }

        fun send(video: Boolean, data: ByteArray, keyframe: Boolean) {
            val target = publisher ?: return
            try {
                target.sendSample(video, data, keyframe)
                val now = System.currentTimeMillis()
                if (windowStart == 0L) {
                    windowStart = now
                    sentBytes = 0L
                }
                sentBytes += data.size
                if (now - windowStart >= 1000L) {
                    report(DisplayEvent.Action.BITRATE, sentBytes * 8000L / (now - windowStart))
                    windowStart = now
                    sentBytes = 0L
                }
            } catch (e: Exception) {
                // The reading side sees the socket end and tries again.
                target.close()
            }
        }

        /** Ends the publish. */
        fun disconnect() {
            streaming = false
            publisher?.close()
            publisher = null
        }
    }

    class StreamEndpoint(val connection: StreamConnection)

    /** Writes the encoded samples to an MP4 through MediaMuxer. */
    class Recorder {
        class Sample(val video: Boolean, val data: ByteBuffer, val info: MediaCodec.BufferInfo)

        var keyframeRequest: (() -> Unit)? = null
        var pauseOffset = 0L
        var frameQueue: Channel<Sample>? = null
        var writerJob: Job? = null
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        var tracks = RecordedTracks.ALL
        var listener: RecordingCallbacks? = null

        @Volatile
        var state = RecorderState.STOPPED
        var statusRelay: RecordStatusRelay? = null
        var videoCodec = CodecChoice.H264
        var muxer: MediaMuxer? = null
        var audioFormat: MediaFormat? = null
        var videoFormat: MediaFormat? = null
        var rotation = 0
        private var videoTrack = -1
        private var audioTrack = -1

        /** Adds the recorded tracks and starts writing. */
        @Synchronized
        fun startMuxer() {
            val out = muxer ?: return
            if (tracks != RecordedTracks.AUDIO) videoTrack = out.addTrack(videoFormat!!)
            if (tracks != RecordedTracks.VIDEO) audioTrack = out.addTrack(audioFormat!!)
            out.setOrientationHint(rotation)
            out.start()
            state = RecorderState.RECORDING
            statusRelay?.report(RecorderState.RECORDING)
        }

        @Synchronized
        fun write(sample: Sample) {
            if (state == RecorderState.STARTED &&
                (tracks == RecordedTracks.AUDIO || videoFormat != null) &&
                (tracks == RecordedTracks.VIDEO || audioFormat != null)
            ) {
                startMuxer()
                keyframeRequest?.invoke()
            }
            if (state == RecorderState.RECORDING) frameQueue?.trySend(sample)
        }

        suspend fun writeQueuedFrames() {
            val queue = frameQueue ?: return
            for (sample in queue) {
                val track = if (sample.video) videoTrack else audioTrack
                if (track >= 0) muxer?.writeSampleData(track, sample.data, sample.info)
            }
        }

        /** Ends the file (the queued samples are written first) and resets the recorder. */
        fun stopRecord() {
            val started = synchronized(this) {
                val was = state == RecorderState.RECORDING
                state = RecorderState.STOPPED
                was
            }
            frameQueue?.close()
            runBlocking { writerJob?.join() }
            muxer?.let {
                if (started) runCatching { it.stop() }
                it.release()
            }
            muxer = null
            frameQueue = null
            writerJob = null
            videoTrack = -1
            audioTrack = -1
            statusRelay?.report(RecorderState.STOPPED)
        }
    }

    val glRenderer = GlRenderer()
    val videoEncoder = VideoEncoder()
    val recorder = Recorder()
    val connections: List<StreamConnection> = callbacks.map { StreamConnection(it) }
    val srtConnections: List<StreamConnection> = emptyList()
    val rtspConnections: List<StreamConnection> = emptyList()
    val udpConnections: List<StreamConnection> = emptyList()

    @Volatile
    var streaming = false
    private var videoCodec = CodecChoice.H264
    private var audioCodec: MediaCodec? = null
    private var sampleRate = 44100
    private var stereo = true
    private var audioBitrate = 128000
    private var encoding: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun endpoint(index: Int) = StreamEndpoint(connections[index])

    fun setVideoCodec(codec: CodecChoice) {
        videoCodec = codec
        recorder.videoCodec = codec
    }

    /** Sets up the video encoder; false when the device can't encode this. */
    fun prepareVideo(width: Int, height: Int, bitrate: Int, fps: Int, rotation: Int): Boolean = runCatching {
        if (videoEncoder.format != null) videoEncoder.codec.release()
        val format = MediaFormat.createVideoFormat(videoCodec.mime, width, height)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
        val codec = MediaCodec.createEncoderByType(videoCodec.mime)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        videoEncoder.codec = codec
        videoEncoder.format = format
        videoEncoder.width = width
        videoEncoder.height = height
        videoEncoder.bitrate = bitrate
        videoEncoder.fps = fps
        videoEncoder.rotation = rotation
        recorder.rotation = rotation
        true
    }.getOrDefault(false)

    /** Sets up the AAC encoder; false when the device can't. */
    fun prepareAudio(sampleRate: Int, stereo: Boolean, bitrate: Int): Boolean = runCatching {
        audioCodec?.release()
        audioCodec = null
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, if (stereo) 2 else 1)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        audioCodec = codec
        this.sampleRate = sampleRate
        this.stereo = stereo
        audioBitrate = bitrate
        recorder.audioFormat = if (audioInput is NoAudioInput) null else format
        true
    }.getOrDefault(false)

    fun isRecording(): Boolean = recorder.state != RecorderState.STOPPED

    /** Starts the encoders and feeds them the inputs at the frame rate. */
    fun startEncoders() {
        if (videoEncoder.running) return
        videoEncoder.codec.start()
        val audio = audioCodec?.takeIf { audioInput !is NoAudioInput }
        audio?.start()
        audioInput.start(sampleRate, stereo)
        videoEncoder.running = true
        encoding = scope.launch {
            val startNanos = System.nanoTime()
            var nextNanos = startNanos
            val info = MediaCodec.BufferInfo()
            while (isActive && videoEncoder.running) {
                val pts = (System.nanoTime() - startNanos) / 1000L
                feed(videoEncoder.codec, pts) { buffer -> screenInput.nextFrame(buffer, videoEncoder.width, videoEncoder.height) }
                drain(videoEncoder.codec, info, true)
                if (audio != null) {
                    feed(audio, pts) { buffer -> audioInput.read(buffer, minOf(buffer.remaining(), 4096)) }
                    drain(audio, info, false)
                }
                val fps = if (glRenderer.fpsLimiter.enabled && glRenderer.fpsLimiter.fps > 0) glRenderer.fpsLimiter.fps else videoEncoder.fps
                // Paced by the clock, so that the frames keep their rate however long the work takes.
                nextNanos += 1_000_000_000L / fps.coerceAtLeast(1)
                delay((nextNanos - System.nanoTime()) / 1_000_000L)
            }
        }
    }

    private fun feed(codec: MediaCodec, pts: Long, fill: (ByteBuffer) -> Int) {
        val index = codec.dequeueInputBuffer(0)
        if (index < 0) return
        val buffer = codec.getInputBuffer(index)!!
        buffer.clear()
        val size = fill(buffer)
        codec.queueInputBuffer(index, 0, size, pts, 0)
    }

    private fun drain(codec: MediaCodec, info: MediaCodec.BufferInfo, video: Boolean) {
        while (true) {
            val index = codec.dequeueOutputBuffer(info, 0)
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (video) recorder.videoFormat = codec.outputFormat else recorder.audioFormat = codec.outputFormat
                continue
            }
            if (index < 0) return
            if (video && recorder.videoFormat == null) recorder.videoFormat = videoEncoder.format
            val output = codec.getOutputBuffer(index)!!
            if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0) {
                output.position(info.offset).limit(info.offset + info.size)
                val copy = ByteBuffer.allocate(info.size).put(output)
                copy.flip()
                val copied = MediaCodec.BufferInfo()
                copied.set(0, info.size, info.presentationTimeUs - recorder.pauseOffset, info.flags)
                recorder.write(Recorder.Sample(video, copy, copied))
                if (streaming) {
                    val bytes = ByteArray(info.size).also { copy.duplicate().get(it) }
                    val key = info.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0
                    for (connection in connections) connection.send(video, bytes, key)
                }
            }
            codec.releaseOutputBuffer(index, false)
        }
    }

    /** The sequence headers a new publish starts with: AVC from the encoder's csd, when it has one, and AAC. */
    private fun sendConfig(publisher: RtmpPublisher) {
        val format = runCatching { videoEncoder.codec.outputFormat }.getOrNull() ?: videoEncoder.format
        val sps = runCatching { format?.getByteBuffer("csd-0") }.getOrNull()
        val pps = runCatching { format?.getByteBuffer("csd-1") }.getOrNull()
        if (sps != null && pps != null) {
            publisher.sendVideoConfig(ByteArray(sps.remaining()).also { sps.duplicate().get(it) }, ByteArray(pps.remaining()).also { pps.duplicate().get(it) })
        }
        if (audioCodec != null && audioInput !is NoAudioInput) publisher.sendAudioConfig(sampleRate, stereo)
    }

    fun requestKeyframe() {
        runCatching { videoEncoder.codec.setParameters(Bundle().apply { putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0) }) }
    }

    fun stopEncoders() {
        if (!videoEncoder.running) return
        videoEncoder.running = false
        runBlocking { encoding?.cancelAndJoin() }
        runCatching { videoEncoder.codec.stop() }
        runCatching { audioCodec?.stop() }
        audioInput.stop()
    }

    /** Sets the encoders up again as they were, ready for another start. */
    fun resetEncoders() {
        prepareVideo(videoEncoder.width, videoEncoder.height, videoEncoder.bitrate, videoEncoder.fps, videoEncoder.rotation)
        prepareAudio(sampleRate, stereo, audioBitrate)
    }

    fun stopStream(index: Int) {
        val connection = connections[index]
        if (connection.streaming) {
            connection.disconnect()
            connection.payload.onDisconnect()
        }
        streaming = connections.any { it.streaming }
        if (!streaming && !isRecording()) stopEncoders()
    }

    fun release() {
        stopEncoders()
        if (videoEncoder.format != null) runCatching { videoEncoder.codec.release() }
        runCatching { audioCodec?.release() }
        recorder.scope.coroutineContext[Job]?.cancel()
        scope.coroutineContext[Job]?.cancel()
    }
}
