package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost

/**
 * The app's root: the theme the screens read (AppTheme) around the NavHost of the app's graph
 * (AppNavGraph), driven by navigator. It starts at the graph's first route, "capture": no start
 * in the code waits on sign-in or onboarding. The screens that need an account navigate to
 * "signin", and an effect of the first commit's root (MediaExportTask kind 1, not in the build)
 * navigates to "onboarding" once the account asks for it.
 */
@Composable
fun AppRoot(navigator: ComposeModifier, twitchSignIn: MutableState<String?>) {
    // twitchSignIn: the message of the last Twitch sign-in, which DeepLinkHandler sets before it
    // navigates to "twitch"; only that route's content receives it.
    val graph = remember(navigator) { AppNavGraph(navigator, twitchSignIn) }
    AppTheme {
        NavHost(navigator, startDestination = "capture", builder = graph)
    }
}
