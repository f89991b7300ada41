/*
 * Runs on-device speech recognition over a pipe under a timeout and returns the recognised text,
 * or null. On the first run it creates the pipe and recognizer, saves them in fields, and passes
 * them to RecognitionBlock through withTimeout; if that suspends, the later resume reads them back
 * from the fields. On every exit, normal or failing, the recognizer is destroyed and the pipe's
 * first descriptor is closed, with errors from closing ignored.
 */
package unnamed

import android.content.Context
import android.os.ParcelFileDescriptor
import android.speech.SpeechRecognizer
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class SpeechRecognitionTask(
    val context: Context,
    val locale: Locale,
    val sampleRate: Int,
    val channelCount: Int,
    val buffer: ShortArray,
    continuation: Continuation?
) : SuspendLambda(2, continuation), Lambda2 {
    var recognizer: SpeechRecognizer? = null
    var pipes: Array<ParcelFileDescriptor>? = null
    var started: Boolean = false
    /**
     * Holds the CoroutineScope passed to invoke; create stores it here and invokeSuspend reads it
     * back first.
     */
    var savedResult: Any? = null

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val scope = obj as CoroutineScope?
        return (create(obj2 as Continuation, scope) as SpeechRecognitionTask).invokeSuspend(UnitValue.instance)
    }

    override fun create(continuation: Continuation, scope: Any?): Continuation {
        val gm = SpeechRecognitionTask(context, locale, sampleRate, channelCount, buffer, continuation)
        gm.savedResult = scope
        return gm
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val scope = savedResult as CoroutineScope?
        val speechRecognizer: SpeechRecognizer
        val arr: Array<ParcelFileDescriptor>
        var result = obj
        // started is true only when resuming after withTimeout suspended, and the result then
        // carries the text or a failure.
        if (started) {
            speechRecognizer = recognizer!!
            arr = pipes!!
            try {
                CoroutineUtils.throwOnFailure(result)
            } catch (th: Throwable) {
                speechRecognizer.destroy()
                try {
                    arr[0].close()
                } catch (th2: Throwable) {
                }
                throw th
            }
        } else {
            CoroutineUtils.throwOnFailure(result)
            arr = ParcelFileDescriptor.createPipe()
            speechRecognizer = SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
            try {
                val block = RecognitionBlock(
                    speechRecognizer,
                    locale,
                    arr,
                    sampleRate,
                    channelCount,
                    buffer,
                    null
                )
                // The fields are filled before calling withTimeout, because a suspension leaves
                // this frame and the resume needs them for cleanup.
                savedResult = scope
                recognizer = speechRecognizer
                pipes = arr
                started = true
                // Recognition is given at most 20 seconds.
                result = DelayUtils.withTimeout(20000L, block, this)
            } catch (th: Throwable) {
                speechRecognizer.destroy()
                try {
                    arr[0].close()
                } catch (ignored: Throwable) {
                }
                throw th
            }
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result
            }
        }
        val text = try {
            // A result that is not a String fails the cast and still triggers cleanup before the
            // error is rethrown.
            result as String?
        } catch (th: Throwable) {
            speechRecognizer.destroy()
            try {
                arr[0].close()
            } catch (ignored: Throwable) {
            }
            throw th
        }
        speechRecognizer.destroy()
        try {
            arr[0].close()
        } catch (th: Throwable) {
        }
        return text
    }
}
