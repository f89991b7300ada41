package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The feed's first load, keyed on the clip it opens with: "clip/{id}" fetches that clip first
 * (a gone clip says "This clip isn't available" and loads nothing more), then the feed's page
 * loads unless the cached general feed already shows clips; an empty cache loads the first page.
 */
class InitialLoadEffect(
    private val clipId: String?,
    private val container: AppContainer,
    private val clips: ObservableList<ClipItem>,
    private val pageError: MutableValue<String?>,
    private val path: MutableValue<String?>,
    private val loading: MutableValue<Boolean>,
    private val endReached: MutableValue<Boolean>,
    private val cursor: MutableValue<String?>,
    private val emptyPages: InviteCounter,
    private val loadError: MutableValue<String?>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val opening = clipId
        if (opening != null) {
            loading.value = true
            runCatching { container.api.get("/v1/clips/${ApiClient.encodePathSegment(opening)}", ClipItem.serializer(), RequestPolicy.OPTIONAL) }
                .onSuccess { clip -> if (clips.none { it.id == clip.id }) clips.add(0, clip) }
                .onFailure { if (it is CancellationException) { loading.value = false; throw it }; pageError.value = if (it is ApiException && it.statusCode == 404) "This clip isn't available" else AppHelpers.userFacingErrorMessage(it) }
            loading.value = false
            if (pageError.value != null) return
        } else if (clips.isNotEmpty()) {
            return
        } else {
            // Nothing cached yet: the general feed's first page, not its end.
            endReached.value = false
        }
        loadClips(path, loading, endReached, container, cursor, clips, emptyPages, loadError)
    }
}
