// Stand-in for the device's on-device speech recognition, for the tests: Robolectric's
// SpeechRecognizer answers only what a test hands it. This shadow of its implementation
// (SpeechRecognizerImpl, behind the SpeechRecognizer that API 35 hands out) listens to the audio that the app
// sends down EXTRA_AUDIO_SOURCE (16-bit mono PCM at the intent's rate) and hears one word in each
// stretch of sound (20 ms frames louder than quiet): the musical note nearest to the stretch's
// pitch, counted from its zero crossings ("A4" for 440 Hz, "E5" for 660 Hz). The result is the
// words in order, as one recognition. A pipe under Robolectric is a file that never ends, so it
// reads until the audio stops coming; then it answers on the main thread, as a recognizer does,
// or says that it heard nothing.
package com.braviza.everycord.device

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.roundToInt
import kotlin.math.sqrt
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSpeechRecognizerImpl

@Implements(className = "android.speech.SpeechRecognizerImpl", isInAndroidSdk = false, minSdk = 35)
open class SpeechStandIn : ShadowSpeechRecognizerImpl() {
    @Implementation
    override fun startListening(intent: Intent) {
        @Suppress("DEPRECATION")
        val source = intent.getParcelableExtra<ParcelFileDescriptor>(RecognizerIntent.EXTRA_AUDIO_SOURCE) ?: return
        val rate = intent.getIntExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_SAMPLING_RATE, 16000)
        val main = Handler(Looper.getMainLooper())
        thread(name = "speech-stand-in") {
            val words = words(readUntilQuiet(FileInputStream(source.fileDescriptor)), rate)
            main.post {
                if (words.isEmpty()) {
                    triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
                } else {
                    triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words.joinToString(" "))) })
                }
            }
        }
    }

    private fun readUntilQuiet(input: FileInputStream): ShortArray {
        val bytes = ByteArrayOutputStream()
        val buffer = ByteArray(16 * 1024)
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() - last < 300) {
            val read = input.read(buffer)
            if (read > 0) {
                bytes.write(buffer, 0, read)
                last = System.currentTimeMillis()
            } else {
                Thread.sleep(10)
            }
        }
        val samples = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        return ShortArray(samples.remaining()).also { samples.get(it) }
    }

    private fun words(samples: ShortArray, rate: Int): List<String> {
        val frame = rate / 50
        val loud = (0 until samples.size / frame).map { f ->
            var sum = 0.0
            for (i in f * frame until (f + 1) * frame) sum += samples[i].toDouble() * samples[i]
            sqrt(sum / frame) > 1000
        }
        val words = ArrayList<String>()
        var f = 0
        while (f < loud.size) {
            if (!loud[f]) {
                f++
                continue
            }
            val start = f
            while (f < loud.size && loud[f]) f++
            if (f - start < 3) continue
            var crossings = 0
            for (i in start * frame + 1 until f * frame) if ((samples[i - 1] < 0) != (samples[i] < 0)) crossings++
            val hertz = crossings / 2.0 / ((f - start) * frame / rate.toDouble())
            val midi = 69 + (12 * log2(hertz / 440)).roundToInt()
            words.add(NOTES[abs(midi % 12)] + (midi / 12 - 1))
        }
        return words
    }

    companion object {
        private val NOTES = listOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")
    }
}
