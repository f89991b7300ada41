package unnamed

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

/**
 * The invite claim dialog's OK button: it clears the result, which closes the dialog, and after a
 * refusal that leaves nothing to do (ClaimResult.leave) it leaves the claim screen.
 */
class ResultConfirmContent(
    @JvmField val result: ClaimResult,
    @JvmField val context: Context,
    @JvmField val sink: CohostSink,
    @JvmField val resultState: MutableStateValue<Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ServedCall.run(composer as Composer) {
            TextButton({
                resultState.value = null
                if (result.leave) sink.popBackStack()
            }) { Text("OK") }
        }
        return Unit
    }
}
