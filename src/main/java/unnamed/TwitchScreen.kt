package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The Twitch destination at "twitch" (NavRouteStateContent 0), whose screen the first commit
// lacks; its content is StreamUiLambda kind 4, moved out as TwitchDestinationContent, which this
// frame composes under the top bar: signed out, the sign-in prompt; signed in, the channel, "Add
// Twitch to my next stream" (CreatorAction kind 21: the stream key from TwitchStreamKey, kept in
// the stream_keys store with Twitch's server as the custom destination is) and "Sign out of
// Twitch"; then the channel's follower count (TwitchFollowers). message is the last sign-in's
// (DeepLinkHandler), and the add's failure.

@Composable
fun TwitchScreen(navigator: ComposeModifier, message: MutableState<String?>) {
    val context = LocalContext.current
    val platform = remember { StreamingPlatforms.platforms.first { (it as StreamingPlatform).id == "twitch" } as StreamingPlatform }
    val sessionState = TwitchAuth.sessionState.collectAsState()
    val session = sessionState.value
    val added = remember { mutableStateOf(TwitchAuth.keys.load(platform) != null) }
    val followers = remember(session) { mutableStateOf<Int?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(session) {
        if (session != null) followers.value = withContext(Dispatchers.IO) { TwitchFollowers.fetch() }
    }
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)) {
        TopBar(platform.label, onBack = { navigator.popBackStack() })
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TwitchDestinationContent(context, scope, StateHandle.of(sessionState), StateHandle.of(added), StateHandle.of(message))
                .invoke(this, Composer.of(currentComposer), 0)
            followers.value?.let { Text(if (it == 1) "1 follower" else "$it followers") }
        }
    }
}
