package unnamed

import kotlinx.coroutines.CoroutineScope

/** Reports a view of the clip that left the screen (kind 0), with where it was shown and how long it played. */
class ReportViewTask(
    private val container: AppContainer,
    private val clipId: String,
    private val stats: WatchStats,
    private val source: String?,
    continuation: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.api.reportView(clipId, source ?: "feed", stats.watchedMs, stats.durationMs)
    }
}
