/*
 * Loads the suggestions once and lists each person with a follow toggle. Which people are followed
 * is kept in a separate set of user keys, filled from the first page and then changed only by each
 * setFollowing answer. A failed load or follow request puts its user-facing message in the banner.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import kotlinx.coroutines.launch

// Suggested people at "suggested" (ActionHandler kind 17, AppHelpers.SuggestionsSection): the
// first commit holds the request (ApiClient.getSuggestedUsers) and the row's data (SuggestedUser
// with its reason), not the screen, which is written here: each person with the reason, opening
// the profile, and Follow / Following (setFollowing).

@Composable
fun SuggestionsContent(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    // Stays null until the load succeeds; after a failed load it is still null, and the error, not
    // a list, hides the loading indicator.
    val people = remember { mutableStateOf<List<SuggestedUser>?>(null) }
    // Followed keys are kept apart from each user's isFollowing, so a toggle changes only this set
    // and not the loaded list.
    val following = remember { mutableStateOf<Set<String>>(emptySet()) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so the request runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        runCatching { container.api.getSuggestedUsers() }
            .onSuccess { page ->
                people.value = page.items
                // A page of a (following), b and c gives the set {a}.
                following.value = page.items.filter { it.isFollowing }.map { it.userKey }.toSet()
            }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Suggested for you", onBack = { navigator.popBackStack() })
        ErrorBanner(error.value)
        val list = people.value
        // The indicator shows only while there is neither a list nor an error; the list below
        // still runs, over an empty list, in both cases.
        if (list == null && error.value == null) LoadingIndicator()
        if (list != null && list.isEmpty()) {
            Text("No suggestions right now", Modifier.padding(16.dp), color = Color(colors.secondaryText.toULong()))
        }
        LazyColumn(contentPadding = PaddingValues(16.dp)) {
            // Rows are keyed by userKey, which Compose requires to be unique within the list.
            items(list.orEmpty(), key = { it.userKey }) { user ->
                val followed = user.userKey in following.value
                Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f).clickable { NavigationHelper.navigateToPath("user/", user.userKey, navigator) }) {
                        // An absent display name arrives as "", so it also falls back to the
                        // username.
                        Text(user.displayName.ifBlank { user.username }, fontWeight = FontWeight.Medium)
                        Text("@" + user.username, color = Color(colors.secondaryText.toULong()))
                        val reason = user.reason
                        if (reason != null) {
                            Text(reason.text, color = Color(colors.tertiaryText.toULong()), style = TypographyLocals.typography.current.caption)
                        }
                    }
                    OutlinedButton({
                        scope.launch {
                            // The request asks for the opposite of the followed flag read at
                            // composition. The set then follows result.following rather than the
                            // request, so the button shows what the server reports.
                            runCatching { container.api.setFollowing(user.userKey, !followed) }
                                .onSuccess { result ->
                                    following.value = if (result.following) following.value + user.userKey else following.value - user.userKey
                                }
                                .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                        }
                    }) { if (followed) ActionMenuLabel(3) else Text("Follow") }
                }
            }
        }
    }
}
