package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the clip's comments (kind 0), keyed on the clip: the list, or the error to show. */
class CommentsLoadEffect(
    private val container: AppContainer,
    private val clip: ClipItem,
    private val comments: ObservableList<ClipComment>,
    private val loading: MutableValue<Boolean>,
    private val error: MutableValue<String?>,
    continuation: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        runCatching { container.api.getClipComments(clip.id) }
            .onSuccess { comments.clear(); comments.addAll(it.items); error.value = null }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
        loading.value = false
    }
}
