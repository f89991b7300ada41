package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Captions made on the phone from a recording's speech. `transcribeAudio` is moved out of
 * SrtClipper (a merged file); the audio's decoding to 16 kHz mono (AudioDecodeTask, which the
 * first commit lacks) and one window's recognition (SpeechRecognitionTask's job: the on-device
 * SpeechRecognizer over a pipe, at most 20 seconds; its compiled coroutine form stays out) are
 * written here as plain functions.
 */
object SpeechCaptions {
    // Recognizes the 16 kHz audio in five-second windows and reports progress after each one.
    suspend fun transcribeAudio(context: Context, audioFile: File, language: Locale, onProgress: (Float) -> Unit): List<Caption> {
        // The SDK check comes first, so the recognizer availability call is only made on version
        // 33 or later.
        if (Build.VERSION.SDK_INT < 33 || !SpeechRecognizer.isOnDeviceRecognitionAvailable(context)) {
            throw MediaException(
                "Captions need Android 13 or later with on-device speech recognition. You can turn it on in Settings, under Speech recognition, by downloading a language."
            )
        }
        val samples = withContext(Dispatchers.IO) { decodeAudio(audioFile) }
        if (samples.isEmpty()) {
            return emptyList<Caption>()
        }
        // 16000 samples per second: 88000 samples give 5500 ms. A short array of under 16 samples
        // gives 0 ms and the loop returns at once, so progress never divides by zero.
        val totalMs = samples.size * 1000L / 16000L
        val result = ArrayList<Caption>()
        var offset = 0L
        while (true) {
            if (offset >= totalMs) return result
            // With 5500 ms the windows are 0–5000 and 5000–5500; only the last window may be
            // shorter than five seconds.
            val windowEnd = minOf(totalMs, offset + 5000L)
            val startSample = (offset * 16000L / 1000L).toInt()
            val windowEndSample = (windowEnd * 16000L / 1000L).toInt()
            // Keeps the end index inside the array when the millisecond rounding overshoots.
            val endSample = if (windowEndSample > samples.size) samples.size else windowEndSample
            val chunk = withContext(Dispatchers.Main) { recognize(context, language, endSample, startSample, samples) }
            if (chunk != null && !chunk.isBlank()) {
                // Windows whose recognized text is blank produce no caption, but progress still
                // advances.
                result.add(Caption(offset, chunk.trim(), windowEnd))
            }
            offset = windowEnd
            // After the last window offset equals totalMs, so the final report is 1.0.
            onProgress(offset.toFloat() / totalMs)
        }
    }

    /** One on-device recognition of samples[startSample, endSample), given at most 20 seconds. */
    private suspend fun recognize(context: Context, locale: Locale, endSample: Int, startSample: Int, samples: ShortArray): String? =
        withTimeoutOrNull(20000L) {
            suspendCancellableCoroutine { continuation ->
                val pipes = ParcelFileDescriptor.createPipe()
                val recognizer = SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
                fun finish(text: String?) {
                    recognizer.destroy()
                    runCatching { pipes[0].close() }
                    if (continuation.isActive) continuation.resume(text)
                }
                recognizer.setRecognitionListener(object : RecognitionListener {
                    override fun onResults(results: Bundle) = finish(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull())
                    override fun onError(error: Int) = finish(null)
                    override fun onReadyForSpeech(params: Bundle?) {}
                    override fun onBeginningOfSpeech() {}
                    override fun onRmsChanged(rmsdB: Float) {}
                    override fun onBufferReceived(buffer: ByteArray?) {}
                    override fun onEndOfSpeech() {}
                    override fun onPartialResults(partialResults: Bundle?) {}
                    override fun onEvent(eventType: Int, params: Bundle?) {}
                })
                // The window goes down the pipe as 16-bit little-endian PCM (the first commit's
                // LittleEndianPipeWriter); closing the writing end tells the recognizer that the
                // audio has ended.
                thread(name = "caption-audio", block = LittleEndianPipeWriter(this, pipes, endSample, startSample, samples)::run)
                continuation.invokeOnCancellation {
                    pipes[1].runCatching { close() }
                    recognizer.destroy()
                    runCatching { pipes[0].close() }
                }
                recognizer.startListening(
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag())
                        .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE, pipes[0])
                        .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
                        .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_CHANNEL_COUNT, 1)
                        .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_SAMPLING_RATE, 16000)
                )
            }
        }

    /** The recording's first audio track as 16 kHz mono; empty without one. */
    private fun decodeAudio(file: File): ShortArray {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(file.absolutePath)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return ShortArray(0)
            var format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            val pcm = ByteArrayOutputStream()
            if (format.getString(MediaFormat.KEY_MIME) == MediaFormat.MIMETYPE_AUDIO_RAW) {
                // Already PCM, as a WAV file's track is.
                val buffer = ByteBuffer.allocate(64 * 1024)
                while (true) {
                    buffer.clear()
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    pcm.write(buffer.array(), 0, size)
                    if (!extractor.advance()) break
                }
            } else {
                format = decodeTrack(extractor, format, pcm)
            }
            return toMono16k(pcm.toByteArray(), format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT))
        } finally {
            extractor.release()
        }
    }

    /** Decodes the selected track to 16-bit PCM; the decoder's output format. */
    private fun decodeTrack(extractor: MediaExtractor, input: MediaFormat, pcm: ByteArrayOutputStream): MediaFormat {
        val codec = MediaCodec.createDecoderByType(input.getString(MediaFormat.KEY_MIME)!!)
        var output = input
        try {
            codec.configure(input, null, null, 0)
            codec.start()
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            while (true) {
                if (!inputDone) {
                    val index = codec.dequeueInputBuffer(10_000)
                    if (index >= 0) {
                        val size = extractor.readSampleData(codec.getInputBuffer(index)!!, 0)
                        if (size < 0) {
                            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val index = codec.dequeueOutputBuffer(info, 10_000)
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) output = codec.outputFormat
                if (index < 0) continue
                val buffer = codec.getOutputBuffer(index)!!
                val bytes = ByteArray(info.size)
                buffer.position(info.offset)
                buffer.get(bytes)
                pcm.write(bytes)
                codec.releaseOutputBuffer(index, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return output
            }
        } finally {
            codec.release()
        }
    }

    /** 16-bit little-endian PCM of any rate and channel count, averaged to mono and resampled to 16 kHz. */
    private fun toMono16k(bytes: ByteArray, sampleRate: Int, channels: Int): ShortArray {
        val samples = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val frames = samples.remaining() / channels
        val out = ShortArray((frames * 16000L / sampleRate).toInt())
        for (i in out.indices) {
            val frame = (i.toLong() * sampleRate / 16000L).toInt()
            var sum = 0
            for (c in 0 until channels) sum += samples.get(frame * channels + c)
            out[i] = (sum / channels).toShort()
        }
        return out
    }
}
