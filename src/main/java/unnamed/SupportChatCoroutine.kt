/*
 * Runs the background work for a support chat screen and writes the results into the Compose state
 * holders the caller passes in, rather than returning them. searchUsers waits briefly after
 * typing, then fills either the user results or a tab search page, depending on the selected tab.
 * uploadAttachment reads a picked file, uploads it and launches a message send with the returned
 * URL. Both rethrow CancellationException, so a cancelled coroutine stops instead of being shown
 * as an error.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SupportChatCoroutine {
  suspend fun searchUsers(
    container: AppContainer,
    query: String,
    tabSlot: InviteCounter,
    err: MutableState<String?>,
    rateLimited: MutableState<Boolean?>,
    users: MutableState<QueryResult?>,
    searching: MutableState<SearchPage?>,
  ) {
    // Each attempt first clears the old error and rate-limit flags; an empty query also clears
    // both result holders and makes no network call.
    err.value = null
    rateLimited.value = false
    if (query.isEmpty()) {
      users.value = null
      searching.value = null
      return
    }
    // Debounce typing before searching
    delay(300)
    val result = runCatching {
      if (tabSlot.selectedTab() == 0) {
        val client = container.api
        val path = SearchRequests.pathFor(container, "search")
        users.value = QueryResult(query, WrappedCollection.search(client, query, path))
      } else {
        searching.value = SearchRequests.searchTab(container, query, tabSlot.selectedTab(), null)
      }
    }
    result.exceptionOrNull()?.let { error ->
      if (error is CancellationException) throw error
      // HTTP 429 sets only the rate-limit flag and leaves err null.
      if (error is ApiException && error.status == 429) rateLimited.value = true
      else err.value = Errors.messageOf(error)
    }
  }

  suspend fun uploadAttachment(
    container: AppContainer,
    ctx: Context,
    uri: Uri,
    draft: MutableState<String>,
    scope: CoroutineScope,
    sending: MutableState<Boolean>,
    messages: MutableList<SupportMessage>,
    err: MutableState<String?>,
  ) {
    val result = runCatching {
      val bytes = withContext(Dispatchers.IO) {
        // The file is read on the IO dispatcher; a null stream throws here, and the error is
        // reported through err.
        ctx.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
      }
      ApiRoutes.upload(container.api, bytes).attachment.url
    }
    result.getOrNull()?.let { uploaded ->
      val body = draft.value.trim()
      // The send is launched in the caller's scope, so this function returns without waiting for
      // it.
      sending.value = true
      scope.launch { sendSupportMessage(container, body, uploaded, messages, draft, err, sending) }
    }
    result.exceptionOrNull()?.let {
      if (it is CancellationException) throw it
      err.value = Errors.messageOf(it)
      sending.value = false
    }
  }
}
