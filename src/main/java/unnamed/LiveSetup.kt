package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.braviza.everycord.EveryCordApp

// Going live from "capture" with Live selected (no screen for it in the first commit): the title,
// Live Now on EveryCord (CapturePlan.postToLiveNow, everycordOnly when no other destination is
// picked) and the kept custom RTMP destination (the stream_keys store), its key shown or hidden;
// and, while live, the status card per destination (the snapshot's StreamTargets).

/** What the user chose for going live. */
class LiveChoice(
    @JvmField val title: MutableState<String>,
    @JvmField val liveNow: MutableState<Boolean>,
    @JvmField val signedIn: Boolean,
    @JvmField val saved: SavedDestination?,
    @JvmField val useSaved: MutableState<Boolean>,
    @JvmField val showKey: MutableState<Boolean>,
) {
    private fun destinations(): List<SavedDestination> = listOfNotNull(saved?.takeIf { useSaved.value })

    /** A live start needs a destination: Live Now (signed in) or the kept one. */
    fun canStart(): Boolean = (liveNow.value && signedIn) || destinations().isNotEmpty()

    fun plan(): CapturePlan {
        val picked = destinations()
        val liveNow = liveNow.value && signedIn
        return CapturePlan(CaptureMode.LIVE, CaptureSettings(), picked, title.value.trim(), liveNow, liveNow && picked.isEmpty())
    }
}

@Composable
fun rememberLiveChoice(context: Context): LiveChoice {
    val app = context.applicationContext as EveryCordApp
    val saved = remember { StreamKeyStore(app).load(StreamingPlatforms.customPlatform) }
    val signedIn = remember { app.graph.session.isSignedIn() }
    return LiveChoice(
        remember { mutableStateOf("") },
        remember { mutableStateOf(signedIn) },
        signedIn,
        saved,
        remember { mutableStateOf(saved != null) },
        remember { mutableStateOf(false) },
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
        val saved = choice.saved
        if (saved == null) {
            TextButton(onClick = { ComposeModifier.navigateTo(navigator, "addDestination") }) { Text("Add a destination") }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(choice.useSaved.value, { choice.useSaved.value = it })
                Column(Modifier.weight(1f)) {
                    Text(saved.label + ": " + saved.server)
                    Text("Key: " + if (choice.showKey.value) saved.streamKey else "•".repeat(saved.streamKey.length.coerceIn(4, 12)))
                }
                TextButton(onClick = { choice.showKey.value = !choice.showKey.value }) {
                    Text(if (choice.showKey.value) "Hide key" else "Show key")
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/** Each destination of a live capture and where its stream stands. */
@Composable
fun LiveStatusCard(snapshot: CaptureSnapshot) {
    if (snapshot.destinations.isEmpty() || snapshot.mode != CaptureMode.LIVE) return
    SectionCard {
        for (target in snapshot.destinations) {
            val status = when (target.status) {
                LinkStatus.CONNECTING -> "Connecting"
                LinkStatus.SENDING -> "Live"
                LinkStatus.FAILED -> "Failed"
                LinkStatus.STOPPED -> "Ended"
            }
            Text(target.name + ": " + status + (target.detail?.let { " ($it)" } ?: ""), Modifier.padding(vertical = 2.dp))
        }
    }
    Spacer(Modifier.height(12.dp))
}
