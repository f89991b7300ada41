package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One recording at "recording/{name}" (NavRouteContent kind 9; the first commit has no screen
 * there): its title, kept in "recording_titles" under the file's name (a blank one shows the file
 * name again); the recording played (RecordingPlayer); its menu, the first commit's (StreamUiLambda kind 3: the editor, renaming, and
 * deleting it with its captions and title, after asking); sharing it (FileShareAction, through the
 * FileProvider "<package>.files"); its captions (CaptionsSection); and posting part of it as a clip
 * (PostClipSection).
 */
@Composable
fun RecordingScreen(navigator: ComposeModifier, name: String) {
    val context = LocalContext.current
    val recording = remember(name) { DropFormState(File(File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord"), name)) }
    val prefs = context.getSharedPreferences("recording_titles", Context.MODE_PRIVATE)
    val title = remember(name) { mutableStateOf(prefs.getString(name, null).orEmpty()) }
    val shown = remember(name) { mutableStateOf(prefs.getString(name, null) ?: name) }
    val menuOpen = remember { mutableStateOf(false) }
    val renaming = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(Color(ColorLocals.COLORS.current.background.toULong()), RectangleShape)) {
        TopBar(shown.value, onBack = { navigator.popBackStack() }) {
            IconButton({ menuOpen.value = true }) { Icon(Icons.Filled.MoreVert, "More") }
            DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                // The first commit's recording menu: "Edit video" (RecordingEditAction), then
                // "Rename" and "Delete recording", which open the dialogs below.
                StreamUiLambda(navigator, recording, StateHandle.of(menuOpen), StateHandle.of(renaming), StateHandle.of(confirmDelete), 3.toByte())
                    .invoke(null, Composer.of(currentComposer), 0)
            }
        }
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            RecordingPlayer(recording)
            Spacer(Modifier.height(16.dp))
            OutlinedButton(onClick = { FileShareAction(context, recording, 1).invoke() }, modifier = Modifier.fillMaxWidth()) { Text("Share recording") }
            Spacer(Modifier.height(16.dp))
            CaptionsSection(recording)
            Spacer(Modifier.height(16.dp))
            PostClipSection(navigator, recording)
        }
    }
    if (renaming.value) {
        AlertDialog(
            onDismissRequest = { renaming.value = false },
            confirmButton = {
                TextButton({
                    val trimmed = title.value.trim()
                    if (trimmed.isEmpty()) prefs.edit().remove(name).apply() else prefs.edit().putString(name, trimmed).apply()
                    shown.value = trimmed.ifEmpty { name }
                    renaming.value = false
                }) { Text("Rename") }
            },
            dismissButton = { TextButton({ renaming.value = false }) { ActionMenuLabel(2) } },
            text = { OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text("Title") }, singleLine = true) },
        )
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
 * The recording in the first commit's PlayerAction's PlayerView (MediaPlayerView), paused until
 * played; 16:9 across the screen (chosen, as the past stream's player).
 */
@Composable
fun RecordingPlayer(recording: DropFormState) =
    MediaPlayerView(Uri.fromFile(recording.file), false, Modifier.fillMaxWidth().aspectRatio(16f / 9f))

/**
 * The share-clip form of a recording: the first commit's ShareClipPanel (a range slider over the
 * recording, its span shown in the error colour outside 3 to 180 seconds, the title and
 * description, "Show captions on the clip" when the recording has captions, then a status line
 * over a progress bar while it posts), over the states it edits. Its submit is the first commit's
 * SubmitDropAction (a signed-out user to "signin", then the title, then the span), which launches
 * SubmitDropCoroutine: the recording cut to the range and posted through JsonFileLoader, then the
 * clip opened.
 */
@Composable
fun PostClipSection(navigator: ComposeModifier, recording: DropFormState) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val length = remember(recording) { mutableStateOf(0f) }
    val captions = remember(recording) { mutableStateOf<List<Caption>?>(null) }
    val range = remember(recording) { StateHandle.of(mutableStateOf<Any?>(gx0(0f, 0f))) as qt4<Any?> }
    val title = remember(recording) { StateHandle.of(mutableStateOf<Any?>("")) as qt4<Any?> }
    val description = remember(recording) { StateHandle.of(mutableStateOf<Any?>("")) as qt4<Any?> }
    val burnCaptions = remember(recording) { StateHandle.of(mutableStateOf<Any?>(false)) as qt4<Any?> }
    val status = remember(recording) { StateHandle.of(mutableStateOf<Any?>(null)) as qt4<Any?> }
    val progress = remember(recording) { FloatStateCell(-1f) }
    val error = remember(recording) { StateHandle.of(mutableStateOf<Any?>(null)) as qt4<Any?> }
    LaunchedEffect(recording) {
        withContext(Dispatchers.IO) {
            length.value = EditorMedia.readVideoInfo(recording.file, recording.file.name)?.let { it.durationUs / 1E06f } ?: 0f
            captions.value = recording.srtFile().takeIf { it.exists() }?.let { SrtCaptions.parseSrt(it.readText()) }
        }
        range.value = gx0(0f, minOf(30f, length.value))
    }
    // The form is the first commit's ShareClipPanel; its submit reads the first flag as signed in.
    val signedIn = container.api.currentUserId() != null
    ShareClipPanel(length.value, captions.value, signedIn, navigator, CoroutineScopeHandle.of(scope), context, recording, container, range, status,
        title, description, burnCaptions, progress, error).invoke(null, Composer.of(currentComposer), 0)
}

/**
 * A recording's captions: the first commit's RecordingCaptionsContent (ContentLambda kind 3), over
 * the captions kept beside the recording (its SRT, read when the screen opens), the progress while
 * they are made on this phone and the status line; made captions come back through its action.
 */
@Composable
fun CaptionsSection(recording: DropFormState) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val captions = remember(recording) { mutableStateOf<List<Caption>?>(null) }
    val level = remember(recording) { StateHandle.of(mutableStateOf<Any?>(null)) }
    val status = remember(recording) { StateHandle.of(mutableStateOf<Any?>(null)) }
    LaunchedEffect(recording) {
        captions.value = withContext(Dispatchers.IO) {
            recording.srtFile().takeIf { it.exists() }?.let { SrtCaptions.parseSrt(it.readText()) }
        }
    }
    val onMade = remember(recording) { object : Action { override fun invoke(value: Any?): Any { captions.value = value as List<Caption>; return Unit } } }
    RecordingCaptionsContent(captions.value, context, recording, CoroutineScopeHandle.of(scope), onMade, level, status)
        .invoke(null, Composer.of(currentComposer), 0)
}
