package unnamed

import android.os.CancellationSignal

/** Cancels the credential request's [signal] when the waiting coroutine is cancelled (GoogleIdSignIn passes kind 1). */
class SignalCanceller(private val signal: CancellationSignal, @JvmField val kind: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        signal.cancel()
    }
}
