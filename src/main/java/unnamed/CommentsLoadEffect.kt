package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the clip's comments (kind 0), keyed on the clip: the list, or the error to show. The flag
 * is the comments sheet's (CommentsContent kind 0) loaded one: false while they load, true once
 * they did; it stays false on a failure, so the sheet shows "Comments didn't load".
 */
class CommentsLoadEffect(
    private val container: AppContainer,
    private val clip: ClipItem,
    private val comments: MutableList<ClipComment>,
    private val loaded: MutableState<Boolean>,
    private val error: MutableState<String?>,
    continuation: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loaded.value = false
        error.value = null
        runCatching { container.api.getClipComments(clip.id) }
            .onSuccess { comments.clear(); comments.addAll(it.items); loaded.value = true }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
}
