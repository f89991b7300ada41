package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

/** SupporterScreen's dismiss button (kind 13, the one kind the build's callers make): "Cancel". */
class r31(@JvmField val onDismiss: Thunk, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ServedCall.run(composer as Composer) {
            TextButton(onClick = { onDismiss.invoke() }) { Text("Cancel") }
        }
        return Unit
    }
}
