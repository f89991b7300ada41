package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * The app's root: the theme the screens read (AppTheme) around the NavHost of the app's graph
 * (AppNavGraph), driven by navigator. It starts at the graph's first route, "capture": no start
 * in the code waits on sign-in or onboarding. The screens that need an account navigate to
 * "signin", and the root's effect (OnboardingRedirect) navigates to "onboarding" once the
 * signed-in account asks for it. Over the screens, the update prompt (UpdatePrompt) shows while
 * the remote config asks for a newer build. Under the NavHost, on the top-level routes that no
 * screen opens, the bottom bar opens each of them as a top-level destination. The root's invite
 * status effect is the first commit's (InviteClaimKt.showInviteStatus).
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
        Column(Modifier.fillMaxSize()) {
            NavHost(navigator, startDestination = "capture", modifier = Modifier.weight(1f), builder = graph)
            if (TOP_LEVEL.any { it.first == route }) {
                NavigationBar {
                    for ((itemRoute, label, icon) in TOP_LEVEL) {
                        NavigationBarItem(
                            selected = itemRoute == route,
                            onClick = {
                                navigator.navigate(itemRoute) {
                                    popUpTo(navigator.graph.findStartDestination().id) { saveState = true }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            },
                            icon = { Icon(icon, contentDescription = null) },
                            label = { Text(label) },
                        )
                    }
                }
            }
        }
        UpdatePrompt(config.value)
    }
    // The first commit's invite status: for the signed-in account, while the remote config turns
    // "invites" on, it runs the invite check (ClipboardInviteCheck, as InviteRefreshEffect), which
    // may open the claim screen; it runs again for each invite link that arrives (their count).
    InviteClaimKt.showInviteStatus(navigator, container.inviteLinks.getCount(), Composer.of(currentComposer) as UiComposer, 0)
    LaunchedEffect(user.value, route) {
        if (route != null) OnboardingRedirect.run(route, user, navigator)
    }
}

/** The bottom bar's items: each top-level route with its label (its screen's title where it has one) and icon. */
private val TOP_LEVEL = listOf(
    kotlin.Triple("capture", "Capture", Icons.Filled.Videocam),
    kotlin.Triple("social", "Social", Icons.Filled.People),
    kotlin.Triple("clips", "Clips", Icons.Filled.PlayCircle),
    kotlin.Triple("library", "Recordings", Icons.Filled.VideoLibrary),
    kotlin.Triple("settings", "Settings", Icons.Filled.Settings),
)
