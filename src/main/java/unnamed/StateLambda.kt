package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/**
 * A composable body on a state, chosen by kind. Kind 9 is the invite claim form's code field: one
 * line, labelled "Invite code", showing and setting the typed text.
 */
class StateLambda(@JvmField val state: MutableStateValue<Any?>, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ServedCall.run(composer as Composer) {
            OutlinedTextField(
                state.value as String,
                { state.value = it },
                Modifier.fillMaxWidth(),
                label = { Text("Invite code") },
                singleLine = true,
            )
        }
        return Unit
    }
}
