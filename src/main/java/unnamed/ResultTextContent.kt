package unnamed

import androidx.compose.material3.Text

/** A claim result's text, chosen by kind. Kind 25 is the invite claim dialog's message. */
class ResultTextContent(@JvmField val result: ClaimResult, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ServedCall.run(composer as Composer) { Text(result.message) }
        return Unit
    }
}
