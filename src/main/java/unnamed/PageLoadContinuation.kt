/*
 * Fetches a stream's live session, publishes it on success, restores the caller's earlier values
 * on failure, and marks the key done either way.
 */
package unnamed

import android.content.Context
import kotlinx.serialization.json.JsonObject as c
import unnamed.AppHelpers.userFacingErrorMessage
// The chat's toasts, moved out of ChatAndMessagingUtils (a left-out file), are ChatNotices'.
import unnamed.ChatNotices as ChatAndMessagingUtils

suspend fun loadPastStreams(container: AppContainer, key: String, selectedStream: LiveSession, cookie: c?, blockedWords: List<Any?>?, store: PageCallback, path: String, writer: Action, pages: MutableState<List<Any?>?>, page: MutableState<LiveSession?>, keys: MutableState<Set<String>>, previous: LiveSession?, prev2: List<Any?>?, context: Context) {
    // A failed cast to LiveSession is caught too, taking the rollback path.
    val result = runCatching { fetchLiveSession(container.client, selectedStream.id, cookie) as LiveSession }
    if (result.isSuccess) {
        val loaded = result.getOrThrow()
        val storedWords = blockedWords
            if (storedWords != null) {
                // The session's list wins; stored words apply only when it has none.
                val current = loaded.blockedWords ?: storedWords
                pages.value = current
                store.save(path, current)
            }
            page.value = loaded
            writer.update(loaded)
    }
    result.exceptionOrNull()?.let { err ->
        page.value = previous
        pages.value = prev2
        ChatAndMessagingUtils.showToast(context, userFacingErrorMessage(err), true)
    }
    // Runs after both branches; an existing key leaves the set unchanged.
    keys.value = keys.value + key
}
