package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost

/**
 * The app's root: the theme the screens read (AppTheme) around the NavHost of the app's graph
 * (AppNavGraph), driven by navigator. It starts at the graph's first route, "capture": nothing in
 * the code gates the start on sign-in or onboarding (the code navigates to "signin" and
 * "onboarding" from the screens and effects that need them).
 */
@Composable
fun AppRoot(navigator: ComposeModifier) {
    // The message of the last Twitch sign-in, which DeepLinkHandler sets before it navigates to
    // "twitch"; only that route's content receives it.
    val twitchSignIn = remember { mutableStateOf<String?>(null) }
    val graph = remember(navigator) { AppNavGraph(navigator, twitchSignIn) }
    AppTheme {
        NavHost(navigator, startDestination = "capture", builder = graph)
    }
}
