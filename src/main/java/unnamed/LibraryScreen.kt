package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The recordings library at "library" (NavRouteContent kind 7; the first commit has no screen
 * there): the recordings of Movies/EveryCord that the first commit's list lists (CaptureLambda kind
 * 8, whose body is RecordingsLoader), newest first, each by its title, read again when a capture
 * ends. A recording opens at "recording/{name}".
 */
@Composable
fun LibraryScreen(navigator: ComposeModifier) {
    val context = LocalContext.current
    val capture by CaptureState.state.collectAsState()
    val recordings by produceState<List<RecordingItem>?>(null, capture.recording, capture.mode) {
        @Suppress("UNCHECKED_CAST")
        value = withContext(Dispatchers.IO) { CaptureLambda(context, null, 8.toByte()).invokeWith(null) as List<RecordingItem> }
    }
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Recordings", onBack = { navigator.popBackStack() })
        val list = recordings
        if (list != null && list.isEmpty()) {
            Text("No recordings yet", Modifier.padding(16.dp), color = Color(colors.secondaryText.toULong()))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(list.orEmpty()) { recording ->
                Text(
                    recording.displayTitle,
                    Modifier.fillMaxWidth().clickable { ComposeModifier.navigateTo(navigator, "recording/" + recording.file.name) }.padding(16.dp, 12.dp),
                )
            }
        }
    }
}
