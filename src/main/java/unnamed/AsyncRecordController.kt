/*
 * Records encoded video and audio buffers into a MediaMuxer file, gated by the volatile recording
 * state. onBuffer rebases each timestamp to the first frame seen, copies the data into a pooled
 * buffer and hands it to the pipeline. handleSample routes samples to the muxer: while STARTED it
 * waits for both formats and a video key frame, then adds the video track and calls startMuxer,
 * which adds the audio track and starts the muxer. writeSample paces each write through the timer.
 * reset tears everything down and clears the track indices and timestamp base for the next
 * recording.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import com.braviza.everycord.capture.CaptureService
import java.nio.ByteBuffer
import kotlin.math.max

/**
 * 录制控制器
 */
class AsyncRecordController {
    /**
     * reset calls c(null) on it, then clears it through CoroutineRunner.dispatch instead of
     * nulling it directly.
     */
    var job: q37? = null
    /**
     * While STARTED, a non-key video frame stops both encoders of this stream and clears it; a key
     * frame only clears it.
     */
    var pending: PendingFrame? = null
    val scope = ScopeFactory.async(ScreenMirror.Main)
    /**
     * onBuffer takes buffers sized to the source limit, and reset empties the slots and zeroes
     * totalBytes under the pool lock.
     */
    val bufferPool = FrameBufferPool()
    @Volatile
    var state = RecordingState.STOPPED
    @Volatile
    var baseTimestamp = 0L
    var pipeline: Pipeline? = null
    var errors: Errors? = null
    var codec: VideoCodec = VideoCodec.H264
    var videoFormat: MediaFormat? = null
    var audioFormat: MediaFormat? = null
    var timer: FrameTimer2? = null
    var trackType: TrackType = TrackType.ALL
    /**
     * -1 after reset, which writeSample treats as "no track" and skips.
     */
    var videoTrack = 0
    var audioTrack = 0
    var muxer: MediaMuxer? = null

    /**
     * Needs videoTrack to be added already, because MediaMuxer takes no new tracks after start.
     * audioFormat!! holds because handleSample requires audioFormat unless trackType is VIDEO.
     */
    fun startMuxer() {
        if (trackType != TrackType.VIDEO) {
            audioTrack = muxer?.addTrack(audioFormat!!) ?: -1
        }
        muxer?.start()
        state = RecordingState.RECORDING
        // Only reads the service state; nothing else happens here
        if (errors != null) CaptureService.DEFAULT_STATE
    }

    /**
     * Reads the first five bytes through duplicate(), so the buffer position is unchanged. It
     * assumes a 4-byte start code, so byte 4 is the NAL header. For example, 0x65 and 0x1F gives
     * H.264 type 5, and 0x26 shifted right by 1 and 0x3F gives HEVC type 19.
     */
    fun isKeyFrame(srcData: ByteBuffer): Boolean {
        val header = ByteArray(5)
        if (srcData.remaining() >= header.size) {
            srcData.duplicate().get(header, 0, header.size)
            return when (codec) {
                VideoCodec.H264 ->
                    // NAL unit type 5 (IDR)
                    (header[4].toInt() and 0x1F) == 5
                VideoCodec.H265 -> {
                    // HEVC IDR_W_RADL
                    (codec == VideoCodec.H265 && ((header[4].toInt() shr 1) and 0x3F) == 19) ||
                            // HEVC IDR_N_LP
                            ((header[4].toInt() shr 1) and 0x3F) == 20
                }
                else -> false
            }
        }
        return false
    }

    fun onBuffer(
        buffer: ByteBuffer,
        info: MediaCodec.BufferInfo,
        source: OutputKind
    ) {
        // With no pipeline, frames are also dropped.
        if (state == RecordingState.STOPPED) return
        val pipelineInstance = pipeline ?: return
        val frameSource = BufferUtils.frameInfo(info)

        if (baseTimestamp <= 0L) {
            baseTimestamp =
                frameSource.timestampUs
        }
        val newTime = frameSource.timestampUs
        // Example: with a base of 1_000_000 and a frame at 1_033_333, the written time is 33_333.
        // A frame earlier than the base is clamped to 0.
        val time = max(0L, newTime - baseTimestamp)
        val frame = FrameInfo(
            offset = frameSource.offset,
            size = frameSource.size,
            timestampUs = time,
            keyFrame = frameSource.keyFrame,
            flags = frameSource.flags
        )

        val buffer = BufferUtils.copyOf(buffer, bufferPool.acquire(buffer.limit()))

        // Only an hq0 result sends the copy back to the pool here.
        if (pipelineInstance.process(MediaSample(
                kind = source,
                buffer = buffer,
                frameInfo = frame
            )) is hq0) bufferPool.release(buffer)
    }

    /**
     * The pipeline is cancelled and nulled first, so later onBuffer calls return early before the
     * pool and muxer are cleared.
     */
    fun reset() {
        pipeline?.cancel(null)
        pipeline = null

        job?.c(null)
        CoroutineRunner.dispatch { job = null }

        synchronized(bufferPool.lock) {
            val slots = bufferPool.slots
            slots.fill(null, 0, slots.size)
            bufferPool.totalBytes = 0L
        }

        state = RecordingState.STOPPED
        baseTimestamp = 0L
        pending = null
        // Only reads the service state; nothing else happens here
        if (errors != null) CaptureService.DEFAULT_STATE
        videoTrack = -1
        audioTrack = -1

        // Each call sits in its own try, so a failing stop still lets release run and muxer be
        // nulled.
        try {
            muxer?.stop()
        } catch (e: Exception) {
        }
        try {
            muxer?.release()
        } catch (e: Exception) {
        }

        muxer = null
    }

    /**
     * After the write it waits on the timer for the sample's bit count, so a 1500-byte sample
     * waits for 12000. Failures are logged only when errors is set; otherwise they are silent.
     */
    suspend fun writeSample(trackIndex: Int, sample: MediaSample) {
        if (trackIndex == -1) return
        try {
            muxer?.writeSampleData(
                trackIndex,
                sample.buffer,
                MediaCodec.BufferInfo().apply {
                    set(
                        sample.frameInfo.offset,
                        sample.frameInfo.size,
                        sample.frameInfo.timestampUs,
                        sample.frameInfo.flags
                    )
                }
            )
            timer?.waitFor(sample.frameInfo.size * 8L)
        } catch (e: Exception) {
            if (errors != null) Log.i("AsyncRecordController", "Write error", e)
        }
    }

    suspend fun handleSample(sample: MediaSample) {
        when (sample.kind) {
            OutputKind.VIDEO -> {
                if (state == RecordingState.STARTED && videoFormat != null && (audioFormat != null || trackType == TrackType.VIDEO)) {
                    // Starting on a key frame lets the file decode from its first sample.
                    if ((sample.frameInfo.keyFrame || isKeyFrame(sample.buffer))) {
                        pending = null
                        videoTrack = muxer?.addTrack(videoFormat!!) ?: -1
                        startMuxer()
                    } else pending?.let {
                        it.stream.apply {
                            videoEncoder.stop()
                            secondaryVideoEncoder.stop()
                        }
                        pending = null
                    }
                } else if (state == RecordingState.RESUMED && (sample.frameInfo.keyFrame || isKeyFrame(sample.buffer))) {
                    state = RecordingState.RECORDING
                    // Only reads the service state; nothing else happens here
                    if (errors != null) CaptureService.DEFAULT_STATE
                }

                // This runs in the same call that started the muxer, so the starting key frame is
                // the first video sample written.
                if (state == RecordingState.RECORDING && trackType != TrackType.AUDIO) writeSample(
                    videoTrack,
                    sample
                )
            }

            OutputKind.AUDIO -> {
                // Audio that arrives before recording begins is dropped, not queued.
                if (state == RecordingState.RECORDING && trackType != TrackType.VIDEO) writeSample(
                    audioTrack,
                    sample
                )
            }
        }
    }
}
