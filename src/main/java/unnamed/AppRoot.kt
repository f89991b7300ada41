package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * The app's root: the theme the screens read (AppTheme) around the NavHost of the app's graph
 * (AppNavGraph), driven by navigator. It starts at the graph's first route, "capture": no start
 * in the code waits on sign-in or onboarding. The screens that need an account navigate to
 * "signin", and the root's effect (OnboardingRedirect) navigates to "onboarding" once the
 * signed-in account asks for it. Over the screens, the update prompt (UpdatePrompt) shows while
 * the remote config asks for a newer build.
 */
@Composable
fun AppRoot(navigator: ComposeModifier, twitchSignIn: MutableState<String?>) {
    // twitchSignIn: the message of the last Twitch sign-in, which DeepLinkHandler sets before it
    // navigates to "twitch"; only that route's content receives it.
    val graph = remember(navigator) { AppNavGraph(navigator, twitchSignIn) }
    val context = LocalContext.current
    val container = remember { appContainer(context) }
    val user = container.session.currentUser.collectAsState()
    val config = container.appConfig.collectAsState()
    val entry by navigator.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    AppTheme {
        NavHost(navigator, startDestination = "capture", builder = graph)
        UpdatePrompt(config.value)
    }
    LaunchedEffect(user.value, route) {
        if (route != null) OnboardingRedirect.run(route, user, navigator)
    }
}
