package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// Search at "search" (NavRouteContent kind 1), for people and clips. The first commit holds no
// screen for it: this one is written from its pieces, the query and its tabs (ChannelPageRenderer's
// search result: a tab's list, "No results", the next page's cursor), the rows and the "Couldn't
// search" panel with its retry (ComposeRenderer), and the requests, searchAll and
// searchWithCursor, moved out of AppHelpers2.kt (client.encode pointed at
// ApiClient.encodePathSegment, Page at ChannelList).

suspend fun searchAll(client: ApiClient, query: String, filter: String?): Any? {
    val encodedQuery = ApiClient.encodePathSegment(query)
    val filterQuery = FilterQuery.build(0, filter)
    val filterParam = if (filterQuery.length == 0) "" else "&" + filterQuery
    return client.get("/v1/search?q=" + encodedQuery + "&type=all" + filterParam, SearchResponse.serializer(), RequestPolicy.OPTIONAL)
}

suspend fun searchWithCursor(client: ApiClient, query: String, type: String, serializer: KSerializer<Any?>, cursor: String?, filter: String?): Any? {
    val encodedQuery = ApiClient.encodePathSegment(query)
    val cursorParam = if (cursor != null) "&cursor=" + ApiClient.encodePathSegment(cursor) else ""
    // The filter is dropped when following a cursor and for the "users" type.
    val filterQuery = FilterQuery.build(0, if (cursor != null || type == "users") null else filter)
    val filterParam = if (filterQuery.length != 0) "&" + filterQuery else ""
    val path = StringBuilder("/v1/search?q=").append(encodedQuery).append("&type=").append(type).append("&limit=20").append(cursorParam).append(filterParam).toString()
    return client.get(path, ChannelList.serializer(serializer), RequestPolicy.OPTIONAL)
}


/** What "all" answers: the first people and the first clips. */
@Serializable
data class SearchResponse(
    @JvmField val users: List<UserProfile> = emptyList(),
    @JvmField val clips: List<ClipItem> = emptyList(),
)

/**
 * The filter's query parameter: "filter=VALUE", or nothing without a filter. The search screen
 * offers no filter yet (the first commit's filter sections are not in it).
 */
object FilterQuery {
    fun build(kind: Int, filter: String?): String =
        if (filter == null) "" else "filter=" + ApiClient.encodePathSegment(filter)
}

/** The search's tabs: the kind of result (the request's type) and the chip's label. */
private val SEARCH_TABS = listOf("all" to "All", "users" to "People", "clips" to "Clips")

/** The results of one query on one tab: people, clips, and the cursor of the next page. */
class SearchResults(
    val query: String,
    val type: String,
    val users: List<UserProfile>,
    val clips: List<ClipItem>,
    val nextCursor: String?,
)

/**
 * Runs the search of [query] on the tab of [type], or the next page of [previous]; a blank query
 * clears the results. The error is the user-facing message of a failed request.
 */
@Suppress("UNCHECKED_CAST")
suspend fun runSearch(
    container: AppContainer,
    query: String,
    type: String,
    previous: SearchResults?,
    results: MutableState<SearchResults?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    val q = query.trim()
    if (q.isEmpty()) {
        results.value = null
        error.value = null
        loading.value = false
        return
    }
    loading.value = true
    runCatching {
        if (type == "all") {
            val all = searchAll(container.api, q, null) as SearchResponse
            SearchResults(q, type, all.users, all.clips, null)
        } else {
            val serializer = (if (type == "users") UserProfile.serializer() else ClipItem.serializer()) as KSerializer<Any?>
            val page = searchWithCursor(container.api, q, type, serializer, previous?.nextCursor, null) as ChannelList<Any?>
            val users = page.items.filterIsInstance<UserProfile>()
            val clips = page.items.filterIsInstance<ClipItem>()
            if (previous != null) {
                SearchResults(q, type, previous.users + users, previous.clips + clips, page.nextCursor)
            } else {
                SearchResults(q, type, users, clips, page.nextCursor)
            }
        }
    }.onSuccess {
        results.value = it
        error.value = null
    }.onFailure {
        if (it is CancellationException) throw it
        error.value = AppHelpers.userFacingErrorMessage(it)
    }
    loading.value = false
}

@Composable
fun SearchScreen(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    val tab = remember { mutableStateOf("all") }
    val results = remember { mutableStateOf<SearchResults?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    // A new query or tab searches again once the typing has paused.
    LaunchedEffect(query.value, tab.value) {
        delay(300)
        runSearch(container, query.value, tab.value, null, results, error, loading)
    }
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Search", onBack = { navigator.popBackStack() })
        OutlinedTextField(
            query.value,
            { query.value = it },
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = { Text("Search people and clips") },
            singleLine = true,
        )
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((type, label) in SEARCH_TABS) {
                FilterChip(tab.value == type, { tab.value = type }, { Text(label) })
            }
        }
        val shown = results.value?.takeIf { it.type == tab.value && it.query == query.value.trim() }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp)) {
            val message = error.value
            if (message != null) {
                item {
                    // The first commit's panel (ComposeRenderer's kind 11, SearchErrorPanel): the
                    // message and its retry.
                    Row {
                        val retry = RetryHandler { scope.launch { runSearch(container, query.value, tab.value, null, results, error, loading) } }
                        SearchErrorPanel(StateHandle.of(error), retry).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
                    }
                }
                return@LazyColumn
            }
            if (shown == null) {
                if (loading.value) item { LoadingIndicator() }
                return@LazyColumn
            }
            if (shown.users.isEmpty() && shown.clips.isEmpty()) {
                item { Text("No results for \u201c" + shown.query + "\u201d", color = Color(colors.secondaryText.toULong())) }
                return@LazyColumn
            }
            if (shown.users.isNotEmpty() && tab.value == "all") item { Text("People", fontWeight = FontWeight.SemiBold) }
            items(shown.users, key = { "user-" + it.id }) { user ->
                PersonRow(user) { NavigationHelper.navigateToPath("user/", user.id, navigator) }
            }
            if (shown.clips.isNotEmpty() && tab.value == "all") item { Text("Clips", Modifier.padding(top = 12.dp), fontWeight = FontWeight.SemiBold) }
            items(shown.clips.chunked(3)) { row ->
                Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (clip in row) {
                        Box(Modifier.weight(1f)) { ClipTile(clip) { NavigationHelper.navigateToPath("clip/", clip.id, navigator) } }
                    }
                    repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
            // A further page is offered while the search has a cursor.
            if (shown.nextCursor != null) {
                item {
                    TextButton({ scope.launch { runSearch(container, shown.query, shown.type, shown, results, error, loading) } }) { Text("Show more") }
                }
            }
        }
    }
}

/**
 * A person in a list, opening the profile: the first commit's user row (ComposeLambda case 0,
 * UserRowContent): the picture, the name, the username and the bio.
 */
@Composable
fun PersonRow(user: UserProfile, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        UserRowContent(user, 0).invoke(null, Composer.of(currentComposer), 0)
    }
}
