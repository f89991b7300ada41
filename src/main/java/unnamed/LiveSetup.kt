package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.braviza.everycord.EveryCordApp

// Going live from "capture" with Live selected (no screen for it in the first commit): the title,
// Live Now on EveryCord (CapturePlan.postToLiveNow, everycordOnly when no other destination is
// picked), the kept custom RTMP and Twitch destinations (the stream_keys store), each key shown or
// hidden, and YouTube's broadcasts (YouTubeDestination.kt); and, while live, the status card per
// destination (the snapshot's StreamTargets) with the YouTube broadcast's card (VideoIdCard).

/** What the user chose for going live. */
class LiveChoice(
    @JvmField val title: MutableState<String>,
    @JvmField val liveNow: MutableState<Boolean>,
    @JvmField val signedIn: Boolean,
    @JvmField val saved: List<SavedDestination>,
    @JvmField val unpicked: MutableState<Set<String>>,
    @JvmField val shownKeys: MutableState<Set<String>>,
    @JvmField val added: State<List<ConnectedService>>,
) {
    // The kept destinations that stay ticked, then the ones added for this stream (YouTube's; a
    // destination added at "addDestination" is also kept, and counts once, as kept: the first
    // commit's DestinationKey, its label, URL and platform, tells the two are one).
    private fun destinations(): List<SavedDestination> = saved.filter { it.platform !in unpicked.value } + addedOnly()

    private fun addedOnly(): List<SavedDestination> =
        added.value.filter { entry -> saved.none { keyOf(it) == keyOf(entry.toSaved()) } }.map { it.toSaved() }

    /** Another destination may be added while fewer than a stream's most (StreamDestinations.MAX) are listed. */
    fun canAdd(): Boolean = saved.size + addedOnly().size < StreamDestinations.MAX

    private fun keyOf(destination: SavedDestination) = DestinationKey(destination.label, destination.server,
        StreamingPlatforms.platforms.firstOrNull { (it as StreamingPlatform).id == destination.platform } as StreamingPlatform?)

    /** A live start needs a destination: Live Now (signed in) or another. */
    fun canStart(): Boolean = (liveNow.value && signedIn) || destinations().isNotEmpty()

    fun plan(settings: CaptureSettings = CaptureSettings()): CapturePlan {
        val picked = destinations()
        val liveNow = liveNow.value && signedIn
        return CapturePlan(CaptureMode.LIVE, settings, picked, title.value.trim(), liveNow, liveNow && picked.isEmpty())
    }
}

/** The kept destinations (the stream_keys store): the custom server, then the presets' (Twitch's from TwitchScreen too). */
@Composable
fun rememberLiveChoice(context: Context): LiveChoice {
    val app = context.applicationContext as EveryCordApp
    val saved = remember {
        val store = StreamKeyStore(app)
        val custom = StreamingPlatforms.customPlatform
        (listOf(custom) + StreamingPlatforms.platforms.map { it as StreamingPlatform }.filter { it !== custom }).mapNotNull { store.load(it) }
    }
    val signedIn = remember { app.graph.session.isSignedIn() }
    return LiveChoice(
        remember { mutableStateOf("") },
        remember { mutableStateOf(signedIn) },
        signedIn,
        saved,
        remember { mutableStateOf(emptySet()) },
        remember { mutableStateOf(emptySet()) },
        StreamDestinations.ACCOUNTS.collectAsState(),
    )
}

@Composable
fun LiveSetup(choice: LiveChoice, navigator: ComposeModifier) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(choice.title.value, { choice.title.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text("Title") })
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(choice.liveNow.value && choice.signedIn, { choice.liveNow.value = it }, enabled = choice.signedIn)
            Text(if (choice.signedIn) "Live Now on EveryCord" else "Live Now on EveryCord (sign in first)")
        }
        // NavigateAction's entries: 18 opens "addDestination", 13 "twitch" (while no Twitch key is kept).
        if (choice.canAdd()) {
            TextButton(onClick = { NavigateAction(navigator, 18).invoke() }) { Text("Add a destination") }
        }
        if (choice.saved.none { it.platform == "twitch" }) {
            TextButton(onClick = { NavigateAction(navigator, 13).invoke() }) { Text("Twitch") }
        }
        for (saved in choice.saved) {
            val shown = saved.platform in choice.shownKeys.value
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(saved.platform !in choice.unpicked.value, { choice.unpicked.value = if (it) choice.unpicked.value - saved.platform else choice.unpicked.value + saved.platform })
                Column(Modifier.weight(1f)) {
                    Text(saved.label + ": " + saved.server)
                    Text("Key: " + if (shown) saved.streamKey else "•".repeat(saved.streamKey.length.coerceIn(4, 12)))
                }
                TextButton(onClick = { choice.shownKeys.value = if (shown) choice.shownKeys.value - saved.platform else choice.shownKeys.value + saved.platform }) {
                    Text(if (shown) "Hide key" else "Show key")
                }
            }
        }
        YouTubeDestinations(choice.title.value)
        Spacer(Modifier.height(8.dp))
    }
}
