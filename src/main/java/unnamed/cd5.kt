package unnamed

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * SupporterScreen's confirm button, the ID document check: "Verify" sends the document's number
 * (POST /v1/sparks/id-check) and marks the account verified, or shows why it was refused; once
 * verified, "Done" hands on to onDone.
 */
class cd5(
    @JvmField val container: AppContainer,
    @JvmField val scope: cc1,
    @JvmField val onDone: Thunk,
    @JvmField val verified: qt4<Boolean>,
    @JvmField val idError: qt4<String?>,
    @JvmField val idDocumentId: qt4<String>,
    @JvmField val username: String?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ServedCall.run(composer as Composer) {
            if (verified.value) {
                TextButton(onClick = { onDone.invoke() }) { Text("Done") }
            } else {
                // Only a signed-in account with a number typed may send it.
                Button(onClick = { verify() }, enabled = username != null && idDocumentId.value.isNotBlank()) { Text("Verify") }
            }
        }
        return Unit
    }

    private fun verify() {
        idError.value = null
        scope.launch {
            try {
                val body = buildJsonObject { put("documentId", idDocumentId.value.trim()) }
                container.api.request("POST", "/v1/sparks/id-check", body, RequestPolicy.REQUIRED)
                verified.value = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                idError.value = AppHelpers.userFacingErrorMessage(e)
            }
        }
    }
}
