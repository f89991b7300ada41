package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.braviza.everycord.EveryCordApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The Twitch destination at "twitch" (NavRouteStateContent 0), whose screen the first commit
// lacks; its content is StreamUiLambda kind 4, on the Compose copy, written here on the served
// Compose: signed out, the sign-in prompt; signed in, the channel, "Add Twitch to my next stream"
// (the stream key from FetchStreamKeyContinuation, kept in the stream_keys store with Twitch's
// server as the custom destination is) and "Sign out of Twitch". message is the last sign-in's
// (DeepLinkHandler), and the add's failure.

@Composable
fun TwitchScreen(navigator: ComposeModifier, message: MutableState<String?>) {
    val context = LocalContext.current
    val keys = remember { StreamKeyStore(context.applicationContext as EveryCordApp) }
    val platform = remember { StreamingPlatforms.platforms.first { (it as StreamingPlatform).id == "twitch" } as StreamingPlatform }
    val session = TwitchAuth.sessionState.collectAsState().value
    val added = remember { mutableStateOf(keys.load(platform) != null) }
    val followers = remember(session) { mutableStateOf<Int?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(session) {
        if (session != null) followers.value = withContext(Dispatchers.IO) { TwitchFollowers.fetch() }
    }
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)) {
        TopBar(platform.label, onBack = { navigator.popBackStack() })
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (session == null) {
                Text("Sign in to Twitch to stream to your channel without copying a stream key.")
                Button(onClick = { context.startActivity(TwitchAuth.signInIntent()) }, Modifier.fillMaxWidth()) {
                    Text("Sign in with Twitch")
                }
                Text("Relaywick asks only to read your stream key. Your Twitch sign-in stays on this phone.")
            } else {
                Text("Signed in as " + session.userName, fontWeight = FontWeight.SemiBold)
                followers.value?.let { Text(if (it == 1) "1 follower" else "$it followers") }
                Button(onClick = {
                    scope.launch {
                        message.value = null
                        try {
                            val key = withContext(Dispatchers.IO) { TwitchStreamKey.fetch() }
                            keys.save(platform, platform.server, key)
                            added.value = true
                        } catch (e: Exception) {
                            message.value = e.message
                        }
                    }
                }, Modifier.fillMaxWidth(), enabled = !added.value) {
                    AddTwitchLabel(added)
                }
                OutlinedButton(onClick = { TwitchAuth.signOut() }, Modifier.fillMaxWidth()) { SignOutLabel() }
            }
            ErrorBanner(message.value)
        }
    }
}

/** The add button's label, the first commit's StreamScreenContent2 block 20 ("Added to your next stream" once added). */
@Composable
private fun AddTwitchLabel(added: MutableState<Boolean>) {
    StreamScreenContent2(StateHandle.of(added) as qt4<*>, 20.toByte()).invoke(null, Composer.of(currentComposer), 0)
}

/** "Sign out of Twitch": the first commit's label (SparksPanelRenderer's default kind). */
@Composable
private fun RowScope.SignOutLabel() {
    SparksPanelRenderer(29.toByte()).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
}
