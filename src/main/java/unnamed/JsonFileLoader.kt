/*
 * Prepares the recording on the IO dispatcher and passes the prepared file, duration and size, a
 * fresh UUID and the trimmed text from loadingState to loadJson, then stores the outcome in
 * resultState or errorState.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class JsonFileLoader(
    val repository: AppContainer,
    val fileName: String,
    val recording: File,
    val context: Context,
    val loadingState: ValueState,
    val resultState: ValueState,
    val errorState: ValueState,
    val completeState: ValueState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            val input = withContext(Dispatchers.IO, MediaPrepareTask(context, recording, null))
            loadJson(
                repository.apiKey,
                fileName,
                UUID.randomUUID().toString(),
                recording,
                input.file,
                input.duration,
                input.width,
                input.height,
                (loadingState.value as String).trim()
            )
        }.onSuccess {
            resultState.value = it
            // A success clears any earlier error, while a failure leaves the previous resultState
            // in place.
            errorState.value = null
        }.onFailure {
            errorState.value = it.userFacingErrorMessage()
        }
        // Runs after either outcome, so completeState is reset to false whether loading succeeded
        // or failed.
        completeState.value = false
    }
}
