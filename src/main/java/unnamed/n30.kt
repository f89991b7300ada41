/*
 * Draws the ID verification body as content that the composer invokes through invoke. It reads the
 * verified flag, the typed number and the refusal from states it shares with the screen, so a
 * change from either side redraws it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * SupporterScreen's text (kind 7, the one kind the build's callers make): what the ID document
 * check gives, the document's number (a typed change clears the last refusal) and the refusal;
 * once verified, that it is.
 */
class n30(
    @JvmField val kind: Byte,
    @JvmField val verified: qt4<Boolean>,
    @JvmField val username: String?,
    @JvmField val idDocumentId: qt4<String>,
    @JvmField val idError: qt4<String?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The first argument must be the copy's Composer, or the cast throws; the changed argument
        // is never read.
        ServedCall.run(composer as Composer) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Verified is checked first, so a verified user sees that message even when
                // username is null; the field shows only when unverified and signed in.
                when {
                    verified.value -> Text("Your ID is verified. Others see the ID verified mark next to your name.")
                    username == null -> Text("Sign in to verify your ID.")
                    else -> {
                        Text("Enter the number of an ID document in your name to show the ID verified mark next to @$username.")
                        OutlinedTextField(
                            idDocumentId.value,
                            { idDocumentId.value = it; idError.value = null },
                            Modifier.fillMaxWidth(),
                            label = { Text("ID document number") },
                            singleLine = true,
                        )
                    }
                }
                // The refusal shows under whichever branch is chosen, since only an edit in the
                // field sets it back to null.
                idError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
        return Unit
    }
}
