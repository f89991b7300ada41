package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.braviza.everycord.EveryCordApp

// Adding a destination at "addDestination" (NavRouteContent kind 11), whose screen the first
// commit lacks (AppHelpers.AddStreamSection): the platform list (StreamScreenContent2 block 0,
// StreamingPlatforms' presets; a row's tap is PlatformPickAction, TaskRunner kind 5), then the
// picked platform's server URL and stream key, which Save hands to AddDestinationAction
// (DispatchTask kind 1: their rules, the destination added for the next stream and kept in the
// stream_keys store).

@Composable
fun AddDestinationContent(navigator: ComposeModifier) {
    val picked = remember { mutableStateOf<StreamKey?>(null) }
    val platform = picked.value as StreamingPlatform?
    if (platform == null) {
        Column(Modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)) {
            // The list's title, which no file gives, is the go-live screen's button.
            TopBar("Add a destination", onBack = { navigator.popBackStack() })
            Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                StreamScreenContent2(StateHandle.of(picked) as qt4<*>, 0.toByte()).invoke(null, Composer.of(androidx.compose.runtime.currentComposer), 0)
            }
        }
    } else {
        DestinationForm(platform, onBack = { picked.value = null })
    }
}

/** The picked platform's form: its help, the server URL (its fixed server or its prefix) and the key. */
@Composable
private fun DestinationForm(platform: StreamingPlatform, onBack: () -> Unit) {
    val app = LocalContext.current.applicationContext as EveryCordApp
    val store = remember { StreamKeyStore(app) }
    val kept = remember { mutableStateOf(store.load(platform)) }
    val server = remember { mutableStateOf(kept.value?.server ?: platform.server.ifEmpty { platform.serverPrefix }) }
    val key = remember { mutableStateOf(kept.value?.streamKey.orEmpty()) }
    val error = remember { mutableStateOf<String?>(null) }
    val added = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)) {
        TopBar(platform.label, onBack = onBack)
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The first commit's stream key help (ComposeLambda case 1, StreamKeyHelpContent): where
            // to find the key, the platform's instructions and its note.
            StreamKeyHelpContent(platform, 1).invoke(null, Composer.of(androidx.compose.runtime.currentComposer), 0)
            OutlinedTextField(server.value, { server.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { FormLabels(16).invoke(Composer.of(androidx.compose.runtime.currentComposer), 0) })
            OutlinedTextField(key.value, { key.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { FormLabels(17).invoke(Composer.of(androidx.compose.runtime.currentComposer), 0) })
            ErrorBanner(error.value)
            Button(onClick = {
                error.value = null
                // Saved again, the destination takes the place of its earlier entry for the next stream.
                val earlier = StreamDestinations.ACCOUNTS.value.filter { it.provider == platform.id }
                earlier.forEach { StreamDestinations.remove(it) }
                val onSaved = object : Thunk { override fun invoke(): Any = Unit.also { kept.value = store.load(platform); added.value = true } }
                AddDestinationAction(platform, store, onSaved, StateHandle.of(server), StateHandle.of(key), StateHandle.of(error)).run()
                // Refused, the earlier entry stays for the next stream.
                if (error.value != null) earlier.forEach { StreamDestinations.add(it) }
            }) { Text("Save") }
            kept.value?.let { Text("Saved: " + it.server) }
            // A platform that makes a new URL and key for each broadcast keeps neither (builtIn).
            if (kept.value == null && added.value) Text("Added to your next stream")
        }
    }
}
