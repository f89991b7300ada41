package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

// The activity screen at "activity" (NavRouteContent kind 2): what others did to the account
// (GET /v1/me/activity), marked read once it is seen. ActivityScreen is moved out of
// FetchHelper.kt, markActivityRead out of AppHelpers2.kt; an item is the first commit's
// Activity2. loadActivity and activityItems, which they call and the first commit lacks, are
// written below them.

@Composable
fun ActivityScreen(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val items = remember { mutableStateOf<List<Activity2>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Runs once each time the screen enters composition.
    LaunchedEffect(Unit) { loadActivity(container, items, error) }
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)) {
        TopBar("Activity", onBack = { navigator.popBackStack() })
        ErrorBanner(error.value)
        val value = items.value
        // The spinner shows only while there are neither items nor an error. An empty list
        // shows the empty state instead.
        if (value == null && error.value == null) {
            LoadingIndicator()
        }
        if (value != null && value.isEmpty()) {
            EmptyState("No activity yet", "Follows, likes and comments appear here.")
        }
        LazyColumn(contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)) {
            activityItems(value, navigator)
        }
    }
}

suspend fun markActivityRead(client: ApiClient) {
    client.request("POST", "/v1/me/activity/read", null, RequestPolicy.REQUIRED)
}

/** Loads the first page of activity; when something in it is unread, marks it all read. */
suspend fun loadActivity(
    container: AppContainer,
    items: MutableState<List<Activity2>?>,
    error: MutableState<String?>
) {
    runCatching {
        container.api.get("/v1/me/activity", ChannelList.serializer(Activity2.Companion.serializer()), RequestPolicy.REQUIRED)
    }.onSuccess { page ->
        items.value = page.items
        error.value = null
        if (page.items.any { !it.read }) {
            runCatching { markActivityRead(container.api) }
        }
    }.onFailure {
        error.value = AppHelpers.userFacingErrorMessage(it)
    }
}

/** The activity rows: the actor and what they did; a row opens the actor's profile. */
fun LazyListScope.activityItems(list: List<Activity2>?, navigator: ComposeModifier) {
    items(list.orEmpty()) { item ->
        val actor = item.actor
        val name = actor?.let { it.displayName.ifBlank { it.username } } ?: "Someone"
        val what = if (item.type == "follow") "started following you" else item.type
        Row(
            Modifier.fillMaxWidth()
                .clickable(enabled = actor != null) { NavigationHelper.navigateToPath("user/", actor!!.id, navigator) }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (actor != null) Avatar(actor, 40.0f)
            Text("$name $what", Modifier.padding(start = 12.dp))
        }
    }
}
