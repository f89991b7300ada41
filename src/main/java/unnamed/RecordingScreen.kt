package unnamed

import android.content.Context
import android.os.Environment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.launch

/**
 * One recording at "recording/{name}" (NavRouteContent kind 9; the first commit has no screen
 * there): its title, kept in "recording_titles" under the file's name (a blank one shows the file
 * name again); sharing it, and its captions as SRT when it has them (FileShareAction, through the
 * FileProvider "<package>.files"); deleting it with its captions and title, after asking; and
 * posting it as a clip with a caption (PostClipSection).
 */
@Composable
fun RecordingScreen(navigator: ComposeModifier, name: String) {
    val context = LocalContext.current
    val recording = remember(name) { DropFormState(File(File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord"), name)) }
    val prefs = context.getSharedPreferences("recording_titles", Context.MODE_PRIVATE)
    val title = remember(name) { mutableStateOf(prefs.getString(name, null).orEmpty()) }
    val shown = remember(name) { mutableStateOf(prefs.getString(name, null) ?: name) }
    val confirmDelete = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(Color(ColorLocals.COLORS.current.background.toULong()), RectangleShape)) {
        TopBar(shown.value, onBack = { navigator.popBackStack() })
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text("Title") }, singleLine = true)
            Spacer(Modifier.height(8.dp))
            Button(
                onClick = {
                    val trimmed = title.value.trim()
                    if (trimmed.isEmpty()) prefs.edit().remove(name).apply() else prefs.edit().putString(name, trimmed).apply()
                    shown.value = trimmed.ifEmpty { name }
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Rename") }
            Spacer(Modifier.height(8.dp))
            // The editor, as the first commit's recording rows open it (TaskDispatcher kind 5).
            OutlinedButton(onClick = { ComposeModifier.navigateTo(navigator, "editor/$name") }, modifier = Modifier.fillMaxWidth()) { Text("Edit video") }
            Spacer(Modifier.height(8.dp))
            OutlinedButton(onClick = { FileShareAction(context, recording, 1).invoke() }, modifier = Modifier.fillMaxWidth()) { Text("Share recording") }
            if (recording.srtFile().exists()) {
                Spacer(Modifier.height(8.dp))
                OutlinedButton(onClick = { FileShareAction(context, recording, 0).invoke() }, modifier = Modifier.fillMaxWidth()) {
                    Text("Export captions (SRT)")
                }
            }
            Spacer(Modifier.height(8.dp))
            OutlinedButton(onClick = { confirmDelete.value = true }, modifier = Modifier.fillMaxWidth()) { Text("Delete recording") }
            Spacer(Modifier.height(16.dp))
            PostClipSection(recording, shown.value)
        }
    }
    if (confirmDelete.value) {
        ConfirmDialog(
            "Delete this recording?",
            "It is removed from this device, with its captions.",
            "Delete",
            onDismiss = { confirmDelete.value = false },
        ) {
            recording.file.delete()
            recording.srtFile().delete()
            prefs.edit().remove(name).apply()
            confirmDelete.value = false
            navigator.popBackStack()
        }
    }
}

/**
 * Posts the recording as a clip to one's profile, titled [title] with the caption written here
 * (JsonFileLoader: MediaPrepareTask, then the upload); says so once it is posted, or why not.
 */
@Composable
fun PostClipSection(recording: DropFormState, title: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val caption = remember { mutableStateOf<Any?>("") }
    val posted = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<Any?>(null) }
    val posting = remember { mutableStateOf<Any?>(false) }
    OutlinedTextField(caption.value as String, { caption.value = it }, Modifier.fillMaxWidth(), label = { Text("Caption") })
    Spacer(Modifier.height(8.dp))
    Button(
        onClick = {
            posting.value = true
            val loader = JsonFileLoader(appContainer(context), title, recording.file, context, caption, posted, error, posting)
            scope.launch { loader(this) }
        },
        enabled = posting.value == false,
        modifier = Modifier.fillMaxWidth(),
    ) { Text("Post as a clip") }
    if (posting.value == true) Text("Posting…")
    if (posted.value != null) Text("Posted to your clips.")
    ErrorBanner(error.value as String?)
}
