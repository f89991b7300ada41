// Stand-in for the screen-streaming library's inputs (an engine no registry here serves). The
// screen input stands in for the device's VirtualDisplay over the MediaProjection: it makes its
// own frames (a grey picture whose brightness steps each frame). The microphone reads through
// AudioRecord (Robolectric's ShadowAudioRecord under the tests); the apps' sound (playback
// capture) can't be had here and stands in as silence; none gives no audio track.
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import java.nio.ByteBuffer

/** The screen, as frames of YUV 4:2:0 (NV12). */
class ScreenInput(val context: Context, val projection: MediaProjection) {
    /** Writes the next frame into buffer, as much as fits; the byte count. */
    fun nextFrame(buffer: ByteBuffer, width: Int, height: Int): Int {
        val size = minOf(buffer.remaining(), width * height * 3 / 2)
        val luma = (16 + (SharedCaptureResources.frameCounter++ % 200)).toByte()
        val lumaSize = minOf(size, width * height)
        repeat(lumaSize) { buffer.put(luma) }
        repeat(size - lumaSize) { buffer.put(128.toByte()) }
        return size
    }
}

/** A source of 16-bit PCM. */
abstract class AudioInput {
    open fun start(sampleRate: Int, stereo: Boolean) {}

    /** Fills up to size bytes of buffer; the byte count. */
    abstract fun read(buffer: ByteBuffer, size: Int): Int

    open fun stop() {}
}

/** The device's microphone, which can be muted (it then gives silence). */
class MicrophoneInput : AudioInput() {
    class Microphone {
        @Volatile
        var muted = false
        var record: AudioRecord? = null
    }

    val microphone = Microphone()

    @SuppressLint("MissingPermission")
    override fun start(sampleRate: Int, stereo: Boolean) {
        val channels = if (stereo) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
        val min = AudioRecord.getMinBufferSize(sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT)
        // The buffer holds whole frames (2 bytes a sample and channel).
        val frame = if (stereo) 4 else 2
        val bufferSize = (maxOf(min, 4096) + frame - 1) / frame * frame
        microphone.record = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
            .also { it.startRecording() }
    }

    override fun read(buffer: ByteBuffer, size: Int): Int {
        val start = buffer.position()
        val read = microphone.record?.read(buffer, size) ?: 0
        val count = maxOf(read, 0)
        if (microphone.muted) repeat(count) { buffer.put(start + it, 0) }
        buffer.position(start + count)
        return count
    }

    override fun stop() {
        microphone.record?.let { runCatching { it.stop() }; it.release() }
        microphone.record = null
    }
}

/** Silence, for a stream that must carry an audio track. */
open class SilentAudioInput : AudioInput() {
    override fun read(buffer: ByteBuffer, size: Int): Int {
        repeat(size) { buffer.put(0) }
        return size
    }
}

/** The apps' sound through the projection; silence here. */
class InternalAudioInput(val projection: MediaProjection) : SilentAudioInput()

/** The microphone mixed with the apps' sound at the mixer's microphone volume. */
class MixedAudioInput(val projection: MediaProjection) : AudioInput() {
    class Mixer {
        @Volatile
        var microphoneVolume = 1f
    }

    val mixer = Mixer()
    private val microphone = MicrophoneInput()

    override fun start(sampleRate: Int, stereo: Boolean) = microphone.start(sampleRate, stereo)

    override fun read(buffer: ByteBuffer, size: Int): Int {
        val start = buffer.position()
        val count = microphone.read(buffer, size)
        val volume = mixer.microphoneVolume
        val order = buffer.duplicate().order(java.nio.ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until count / 2) {
            val sample = order.getShort(start + i * 2)
            order.putShort(start + i * 2, (sample * volume).toInt().coerceIn(-32768, 32767).toShort())
        }
        return count
    }

    override fun stop() = microphone.stop()
}

/** No audio: a recording then has its video track only. */
class NoAudioInput : AudioInput() {
    override fun read(buffer: ByteBuffer, size: Int): Int = 0
}
